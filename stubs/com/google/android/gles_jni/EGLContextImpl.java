// Device stand-in: the driver's context, which EGL10.EGL_NO_CONTEXT creates. Unlike the real one
// it makes no GLImpl, whose native methods Robolectric cannot load.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
