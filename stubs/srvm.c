/*
 * Stand-in for the framework's native shared libraries (srvm10, srvmocr10, srvmhas10), which
 * hold the native side of NativeSystem and can't be had here. The build compiles this one file
 * into each of them, so that Library has real shared objects to load. On Unix no native method
 * of NativeSystem is called, so it defines none.
 */
