/*
 * Holds one EGL handle together with a context, display and surface. Each of the three starts at
 * its EGL "no" constant, so a handle that was never set can be told apart from a real one.
 */
package com.zenrovo.sdk.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglState {
    public EGL10 egl;
    public EGLContext eglContext = EGL11.EGL_NO_CONTEXT;
    public EGLDisplay eglDisplay = EGL11.EGL_NO_DISPLAY;
    public EGLSurface eglSurface = EGL11.EGL_NO_SURFACE;
}
