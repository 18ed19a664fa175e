// Device stand-in: what a phone's graphics driver answers. Robolectric has no driver, and the real
// class dies on a native method, so getEGL() gives an EGL10 that reports one config for libGDX's
// OpenGL ES 2.0 check and answers nothing else.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig"))
					((int[]) args[4])[0] = 1;//一个配置
				return method.getReturnType() == boolean.class ? true : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
