/*
 * Routes URI calls to component services loaded as Atlas bundles, and hands out event subjects.
 * regist wraps each service class in a dynamic proxy stored by module name. invoke looks up that
 * proxy, builds arguments from the URI params and calls the method of the same name by reflection;
 * for MESSAGE URIs it calls notifyMessage with the matching Subject appended instead. When no
 * proxy is registered yet, invoke starts a bundle install whose registration result is posted to
 * an InstallHandler, which retries invoke or reports failure through the callback. Listeners added
 * through subscribe live in a lazily created SubjectTable that message calls read from.
 */
package com.zenderix.router.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.runtime.ActivityTaskMgr;
import android.taobao.atlas.runtime.BundleUtil;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenderix.router.AtlasHelper;
import com.zenderix.router.CmptRegisterBase;
import com.zenderix.router.RouterCallback;
import com.zenderix.router.ServiceStub;
import com.zenderix.router.annotations.RouterSubject;
import com.zenderix.router.annotations.RouterType;
import com.zenderix.router.exception.RouterException;
import com.zenderix.router.proxy.InvocationHandler;
import com.zenderix.router.proxy.ProxyEntity;
import com.zenderix.router.rule.RuleType;
import com.zenderix.router.uri.ZenderixUri;
import com.zenderix.router.util.MethodUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;

/**
 * 路由管理：调用组件方法以及注册监听器.
 * <p>
 * 
 * 路由执行：
 * <ol>
 * <li>查找已注册的service实例，不存在时加载bundle并在注册完成后重新调用</li>
 * <li>解析param</li>
 * <li>invoke(params[])</li>
 * </ol>
 * <p>
 * 
 */
public class ServiceProxyManager {

	/**
	 * Filled with the bundle name to get the registration class that autoRegist loads: bundle
	 * "a.b" gives "a.b.bundle.Register".
	 */
	public static final String REGISTER_CLASS_NAME = "%s.bundle.Register";

	/**
	 * Shared instance, created by the first getInstance call.
	 */
	private static ServiceProxyManager sServiceProxyManager;

	/* 加载好的bundle组件 */
	private HashMap<String, ProxyEntity> serviceStubs = new HashMap<>();

	/* 加载好的监听器事件列表 */
	private SubjectTable subjectTable;

	private ServiceProxyManager() {
		serviceStubs = new HashMap<String, ProxyEntity>();
	}

	/**
	 * Creates the instance lazily on the first call and returns that same one on every later call.
	 */
	public static ServiceProxyManager getInstance() {
		if (sServiceProxyManager == null)
			sServiceProxyManager = new ServiceProxyManager();
		return sServiceProxyManager;
	}

	/**
	 * 为service创建代理并按模块名缓存.
	 * 
	 * @param stub
	 */
	public void regist(ServiceStub stub) {
		// The stub's service type becomes the proxy's only interface; Proxy.newProxyInstance
		// throws IllegalArgumentException when that type is not an interface.
		Class<?> service = stub.getmService();
		Object proxyObject = java.lang.reflect.Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, new InvocationHandler(service));

		if (serviceStubs == null)
			serviceStubs = new HashMap<String, ProxyEntity>();

		Log.e("atlas", "ServiceProxyManager regist mServiceStub : " + service);

		// Keyed by module name, so a second stub for the same module replaces the earlier entry;
		// getServiceProxy and autoRegist look it up under this key.
		serviceStubs.put(stub.getmModule(), new ProxyEntity(service, proxyObject));
	}

	/**
	 * 按uri调用对应组件的方法.
	 * 
	 * @param context
	 * @param corUri
	 * @param argTypeMap
	 * @param callback
	 * @return 方法返回值，调用失败或组件未加载时为null
	 */
	@SuppressWarnings("unchecked")
	public <T> T invoke(final Object context, final ZenderixUri corUri, final HashMap<String, Type> argTypeMap, final RouterCallback callback) {
		Log.d("ServiceProxyManager", "invoke : 1");
		// Without a URI there is no module or method to route to.
		if (corUri == null) {
			Log.e(getClass().getName(), "路由调用异常：\n异常信息：corUri is null");
			return null;
		}

		Log.d("ServiceProxyManager", "invoke : 2");
		ProxyEntity proxyEntity = getServiceProxy(corUri.getModule());

		Log.d("ServiceProxyManager", "invoke : 3");

		// 第一次调用，需要到远程加载，忙线调用
		if (proxyEntity == null) {
			Log.e(corUri.getModule(), "路由调用异常：\n异常信息：缺少组件" + corUri.getModule() + " , 调用路由：" + corUri.getMethod());
			// Off the main thread, a Looper is prepared because InstallHandler binds to the
			// current thread's Looper when it is built. A thread that already has one keeps it.
			boolean ownLooper = Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId() && Looper.myLooper() == null;
			if (ownLooper)
				Looper.prepare();
			InstallHandler installHandler = new InstallHandler(context, corUri, argTypeMap, callback);
			// Makes the handler quit this thread's Looper after it handles the result, so the
			// Looper.loop() below returns.
			installHandler.quitLooper = ownLooper;
			// Registration runs either right away or after the bundle state check, and in both
			// cases ends by sending a result message to installHandler.
			installBundle(corUri.getModule(), installHandler);
			// loop() blocks this thread until the install handler quits it. The real result
			// reaches the caller only through the callback of the retried invoke.
			if (ownLooper)
				Looper.loop();
			return null;
		}

		Log.d("ServiceProxyManager", "invoke : 4");

		try {
			// 获取去params
			Object[] params;
			// Parse failures while building arguments, such as Integer.parseInt on "abc", throw
			// NumberFormatException and reach the generic catch below, so invoke returns null.
			params = getParamObjects(proxyEntity, context, corUri, argTypeMap, callback);
			Log.d("ServiceProxyManager", "invoke : 5");
			// MESSAGE URIs are fully handled by notifyMessage, so nothing is returned to the
			// caller.
			if (handleMessageNavigation(proxyEntity, params, corUri)) {
				return null;
			} else {
				// The method is found by name on the proxy object; when none matches, the call
				// ends with null.
				Method method = MethodUtil.getMethod(corUri.getMethod(), proxyEntity.proxyObject);
				if (method == null)
					return null;
				Log.d("ServiceProxyManager", "invoke : 6");
				// 反射调用
				return (T) method.invoke(proxyEntity.proxyObject, params);
			}

		} catch (RouterException e) {
			// RouterException carries the service class and method names that failed to match, and
			// they are used here only for the log.
			Log.e(corUri.getModule(), "RouterException 路由调用异常：\n异常位于：" + corUri.getModule() + "组件中" + e.getClassName() + "类的" + e.getMethodName()
					+ "\n异常信息：" + e.getMessage());
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(corUri.getModule(), "Exception 路由调用异常：\n异常位于：" + corUri.getModule() + "组件中" + proxyEntity.getProxyObject().getClass().getName() + "类的"
					+ corUri.getMethod() + "\n异常信息：\n" + e.getMessage());
		}
		return null;
	}

	/**
	 * 
	 * @param corUri
	 * @param type
	 * @param callback
	 * @return
	 */
	public boolean subscribe(final ZenderixUri corUri, final Observe.Type type, final RouterCallback callback) {
		// The table is created on the first subscription, so before any subscribe
		// getRouterCallbackList finds no subject.
		if (subjectTable == null)
			subjectTable = new SubjectTable();
		return subjectTable.subscribe(corUri, type, callback);
	}

	/**
	 * 返回调用的对象
	 * 
	 * @param module
	 * @return
	 */
	private ProxyEntity getServiceProxy(String module) {
		// Returns null for a null or empty module or for one with no registered proxy; the map is
		// recreated first if it is null.
		return (module == null || TextUtils.isEmpty(module) || ((serviceStubs == null ? (serviceStubs = new HashMap<String, ProxyEntity>())
				: serviceStubs).get(module) == null) ? null : (serviceStubs.get(module)));
	}

	/**
	 * 
	 * 
	 * @param proxyEntity
	 * @param context
	 * @param corUri
	 * @param argTypeMap
	 * @param callback
	 * @return
	 * @throws RouterException
	 * @throws UnsupportedEncodingException
	 */
	private Object[] getParamObjects(final ProxyEntity proxyEntity, final Object context, final ZenderixUri corUri, final HashMap<String, Type> argTypeMap,
	    final RouterCallback callback) throws RouterException, UnsupportedEncodingException {
		final ZenderixUri.Param[] params = corUri.getmParam();
		// Parameter types come from the proxy's method, while names come from the original service
		// class; both arrays are read by the same position, so they must describe the same
		// signature.
		final Class<?>[] arrayName = MethodUtil.getParamTypes(corUri.getMethod(), proxyEntity.proxyObject);
		String[] argsName = MethodUtil.getParamNames(corUri.getMethod(), proxyEntity.orgService);
		final Object[] targetObjects = new Object[arrayName.length];
		for (int i = 0; i < arrayName.length; i++) {
			// A RouterCallback parameter always receives the callback passed to invoke, even when
			// the URI has a param of the same name.
			if (arrayName[i] == RouterCallback.class) {
				targetObjects[i] = callback;
			} else {
				final ZenderixUri.Param parma = getParam(argsName[i], params);
				// Parameters absent from the URI can only be Context, Activity or support
				// Fragment, each filled with the same context object; any other missing parameter
				// aborts the call with RouterException.
				if (parma == null) {
					// 注册参数
					if (arrayName[i] == Context.class) {
						targetObjects[i] = context;
					} else if (arrayName[i] == Activity.class) {
						targetObjects[i] = context;
					} else if (arrayName[i] == android.support.v4.app.Fragment.class) {
						targetObjects[i] = context;
					} else {
						throw new RouterException("传入参数与方法定义不匹配", proxyEntity.getOrgService().getName(), corUri.getMethod());
					}

				} else {
					if (arrayName[i] == String.class) {
						// A missing value and the literal "null" both give null. Only values that
						// ZenderixUri reports as encoded are URL-decoded as UTF-8.
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							targetObjects[i] = String.valueOf(ZenderixUri.hasParamEncoded(parma.getValue()) ? java.net.URLDecoder.decode(parma.getValue(), "UTF-8")
							    : parma.getValue());
						} else {
							targetObjects[i] = null;
						}
					} else if (arrayName[i] == int.class) {
						// Numeric and boolean parameters fall back to zero or false when the value
						// is missing or is the text "null"; for example "12" becomes 12 for an
						// int.
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							targetObjects[i] = Integer.parseInt(parma.getValue());
						} else {
							targetObjects[i] = 0;
						}
					} else if (arrayName[i] == boolean.class) {
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							// Boolean.parseBoolean never throws: any value other than "true",
							// ignoring case, gives false.
							targetObjects[i] = Boolean.parseBoolean(parma.getValue());
						} else {
							targetObjects[i] = false;
						}
					} else if (arrayName[i] == long.class) {
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							targetObjects[i] = Long.parseLong(parma.getValue());
						} else {
							targetObjects[i] = 0;
						}
					} else if (arrayName[i] == short.class) {
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							targetObjects[i] = Short.parseShort(parma.getValue());
						} else {
							targetObjects[i] = (short) 0;
						}
					} else if (arrayName[i] == float.class) {
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							targetObjects[i] = Float.parseFloat(parma.getValue());
						} else {
							targetObjects[i] = 0;
						}
					} else if (arrayName[i] == double.class) {
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							targetObjects[i] = Double.parseDouble(parma.getValue());
						} else {
							targetObjects[i] = 0;
						}
					} else {
						if (parma.getValue() != null && !parma.getValue().equals("null")) {
							// Other types are decoded from JSON with Gson, using the generic Type
							// registered in argTypeMap under the param name when present, else the
							// raw parameter class; a List parameter, for example, needs an entry
							// there to keep its element type.
							Type type = argTypeMap.get(parma.getName());
							String temp = ZenderixUri.hasParamEncoded(parma.getValue()) ? java.net.URLDecoder.decode(parma.getValue(), "UTF-8") : parma.getValue();
							targetObjects[i] = new Gson().fromJson(temp, type == null ? arrayName[i] : type);
						} else {
							targetObjects[i] = null;
						}
					}
				}
			}
		}
		// 参数类型转换
		return targetObjects;
	}

	/**
	 * 处理消息通讯，当uri规则为RuleType.MESSAGE时，直接调用callbackList的对应通知方法.
	 * 
	 * @param proxyEntity
	 * @param params
	 * @param corUri
	 * @return
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 * @throws RouterException
	 */
	@SuppressWarnings("unchecked")
	private boolean handleMessageNavigation(ProxyEntity proxyEntity, Object[] params, ZenderixUri corUri) throws InvocationTargetException, IllegalAccessException,
	    RouterException {
		// Only URIs whose pattern equals RuleType.MESSAGE's value take this path, and they need at
		// least one built argument or the call fails with RouterException; every other URI returns
		// false and goes on to a normal method call.
		if (RuleType.MESSAGE.value.equals(corUri.getPatten())) {
			// 参数扩容
			if (params == null || params.length == 0)
				throw new RouterException("传入参数与方法定义不匹配", proxyEntity.getOrgService().getName(), corUri.getMethod());

			if (corUri == null || TextUtils.isEmpty(corUri.getModule()) || TextUtils.isEmpty(corUri.getMethod()))
				throw new RouterException("uri错误", proxyEntity.getOrgService().getName(), corUri.getMethod());

			// 添加Subject
			Object[] paramsContainSubject = new Object[params.length + 1];
			System.arraycopy(params, 0, paramsContainSubject, 0, params.length);
			paramsContainSubject[params.length] = getRouterCallbackList(corUri);

			// 反射调用
			MethodUtil.getMethod("notifyMessage", proxyEntity.proxyObject).invoke(proxyEntity.proxyObject, paramsContainSubject);
			return true;
		}
		return false;
	}

	/**
	 * 返回对应routerType的callbackList
	 * 
	 * @param corUri
	 * @return
	 */
	private Subject<?> getRouterCallbackList(ZenderixUri corUri) {
		Subject<Object> calbackList = null;
		if (subjectTable != null && corUri != null && !TextUtils.isEmpty(corUri.getModule()) && !TextUtils.isEmpty(corUri.getMethod())) {
			ProxyEntity proxyEntity = getServiceProxy(corUri.getModule());
			// Annotations are read from the original service method, not from the proxy.
			Method m = MethodUtil.getMethod(corUri.getMethod(), proxyEntity.getOrgService());
			RouterType routerType = m.getAnnotation(RouterType.class);
			RouterSubject routerSubject = m.getAnnotation(RouterSubject.class);
			// The subject name comes from RouterType.data when it is non-empty, else from
			// RouterSubject.value; with neither annotation the result stays null.
			String name = routerType != null && !TextUtils.isEmpty(routerType.data()) ? routerType.data() : (routerSubject != null ? routerSubject.value() : null);
			if (name != null)
				calbackList = subjectTable.getSubject(corUri.getModule(), name);
		}

		return calbackList;
	}

	/**
	 * 校验是否包含这个参数.
	 * 
	 * @param name
	 * @param params
	 * @return
	 */
	private ZenderixUri.Param getParam(String name, ZenderixUri.Param[] params) {
		// Linear search by name: when several params share a name the first one wins, and a null
		// array finds nothing.
		if (params != null) {
			for (ZenderixUri.Param param : params) {
				if (name.equals(param.getName()))
					return param;
			}
		}
		return null;
	}

	/**
	 * 加载并安装bundle，并缓存.
	 * 
	 * @param bundleName
	 * @return
	 */
	private boolean installBundle(final String bundleName, final InstallHandler handler) {
		// An empty name schedules nothing, so the handler never receives a message.
		if (TextUtils.isEmpty(bundleName))
			return false;
		// Nothing is scheduled when the bundle exists with state 2. In that case registration
		// runs directly.
		if (Framework.getBundle(bundleName) == null || 2 != Framework.getBundle(bundleName).getState()) {
			// Passes a runnable that registers the bundle and a task that installs it from the
			// cache file and then registers; either path ends in autoRegist.
			BundleUtil.checkBundleStateAsync(bundleName, new Runnable() {
				@Override
				public void run() {
					autoRegist(bundleName, handler);
				}
			}, getAutoinstallBundleTask(bundleName, handler));
		} else {
			autoRegist(bundleName, handler);
		}
		return true;
	}

	private void checkBundleStateSyncOnUIThread(String bundleName, InstallHandler handler) {
		if (BundleUtil.checkBundleStateSyncOnUIThread(bundleName)) {
			autoRegist(bundleName, handler);
		} else {
			/********************************** 处理远程bundle加载问题 ****************************************/

			final Activity activity = ActivityTaskMgr.getInstance().peekTopActivity();
			File modulePath = new File(activity.getExternalCacheDir(), "lib" + bundleName.replace(".", "_") + ".so");
			String filePath = "";
			if (modulePath.exists()) {
				filePath = modulePath.getAbsolutePath();
			} else {
				Log.e("atlas", " 远程bundle不存在，请确定 : " + modulePath.getAbsolutePath());
			}
			PackageInfo packageInfo = activity.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
			try {
				if (isSignedByHost(activity, packageInfo)) {
					Atlas.getInstance().installBundle(packageInfo.packageName, new File(filePath));
				} else {
					Log.e("atlas", " 远程bundle签名与宿主不一致 : " + filePath);
				}
			} catch (final BundleException e) {
				Toast.makeText(activity, "该功能暂未开放" + e.getMessage(), Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}

			/********************************** 处理完毕 ****************************************/

			autoRegist(bundleName, handler);
		}
	}

	/**
	 * Builds the task that installs the bundle from the top activity's external cache directory
	 * and then runs autoRegist whether or not that install succeeded.
	 */
	private BundleUtil.CancelableTask getAutoinstallBundleTask(final String bundleName, final InstallHandler handler) {
		return new BundleUtil.CancelableTask(new Runnable() {
			@Override
			public void run() {

				/********************************** 处理远程bundle加载问题 ****************************************/
				final Activity activity = ActivityTaskMgr.getInstance().peekTopActivity();
				// Dots in the bundle name become underscores: bundle "a.b" is looked for as
				// "liba_b.so".
				File modulePath = new File(activity.getExternalCacheDir(), "lib" + bundleName.replace(".", "_") + ".so");
				String filePath = "";
				// When the file is missing, the path stays empty; isSignedByHost rejects a null
				// archive info, so nothing is installed in that case.
				if (modulePath.exists()) {
					filePath = modulePath.getAbsolutePath();
				} else {
					Log.e("atlas", " 远程bundle不存在，请确定 : " + modulePath.getAbsolutePath());
				}
				try {
					PackageInfo packageInfo = activity.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
					// The archive is installed only when its signatures match the host app's; a
					// mismatch is logged and registration still follows.
					if (isSignedByHost(activity, packageInfo)) {
						Atlas.getInstance().installBundle(packageInfo.packageName, new File(filePath));
					} else {
						Log.e("atlas", " 远程bundle签名与宿主不一致 : " + filePath);
					}
				} catch (final Exception e) {
					// Any failure while reading or installing is shown to the user as a Toast and
					// does not stop autoRegist.
					Toast.makeText(activity, "该功能暂未开放" + e.getMessage(), Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				autoRegist(bundleName, handler);
			}
		});

	}

	/**
	 * Returns true only when both the archive and the installed host package report signatures and
	 * Arrays.equals finds the two arrays equal element by element in the same order; a null
	 * archive info, empty signatures or a failed host lookup give false.
	 */
	private static boolean isSignedByHost(Context context, PackageInfo archiveInfo) {
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0)
			return false;
		try {
			PackageInfo hostInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return hostInfo.signatures != null && Arrays.equals(hostInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 为已安装的所有bundle添加对新bundle的运行时依赖.
	 * 
	 * @param newBundle
	 * @return
	 */
	public static boolean lazyAddDependency(String newBundle) {

		// Returns false without changes when the new bundle has no class loader yet or when no
		// bundles are installed; otherwise each installed bundle whose class loader resolves by
		// its location gets a runtime dependency on the new one.
		if (TextUtils.isEmpty(newBundle) || Atlas.getInstance().getBundleClassLoader(newBundle) == null) {
			return false;
		}

		/* 查询当前安装的所有bundle */
		List<Bundle> bundles = Atlas.getInstance().getBundles();
		if (bundles == null || bundles.isEmpty()) {
			return false;
		}
		Log.e("AtlasManager", "lazyAddDependency current installed bundler size : " + bundles.size());

		// A failure for one bundle is logged and skipped, and the method still returns true even
		// if every request failed; the list can include the new bundle itself.
		for (Bundle bundle : bundles) {
			if (null != bundle) {
				ClassLoader cl = Atlas.getInstance().getBundleClassLoader(bundle.getLocation());
				if (cl == null) {
					Log.e("AtlasManager", "lazyAddDependency is null");
					continue;
				}
				try {
					new AtlasHelper().requestRuntimeDependency(cl, newBundle, true);
				} catch (Exception e) {
					Log.e("AtlasManager", "lazyAddDependency requestRuntimeDependency fail e : ");
					e.printStackTrace();
				}
			}
		}

		return true;
	}

	/**
	 * 加载bundle后，实例化bundle的Register进行注册，如果注册成功并获取到service的服务，将值传递给installHandler.
	 * 
	 * @param bundleName
	 * @param handler
	 */
	private void autoRegist(String bundleName, InstallHandler handler) {
		Log.e("atlas", "ServiceProxyManager autoRegist bundleName : " + bundleName);
		if (TextUtils.isEmpty(bundleName))
			return;
		// Dependencies are added before the Register class is loaded through the bundle's own
		// class loader.
		lazyAddDependency(bundleName);
		String registClass = String.format(REGISTER_CLASS_NAME, bundleName);
		ClassLoader loader = Atlas.getInstance().getBundleClassLoader(bundleName);
		// what starts as INSTALL_FAIL and becomes INSTALL_SUCCESS only when the proxy is found
		// after registration.
		Message msg = Message.obtain();
		msg.what = InstallHandler.INSTALL_FAIL;

		try {
			// Register needs a public constructor that takes the bundle name, or getConstructor
			// throws NoSuchMethodException and the result is INSTALL_FAIL.
			Class<?> registClazz = Class.forName(registClass, true, loader);
			Constructor<?> constructor = registClazz.getConstructor(String.class);
			CmptRegisterBase object = (CmptRegisterBase) constructor.newInstance(bundleName);
			object.regist();
			// Success is judged only by whether a proxy is now stored under the bundle name, so
			// Register has to register its stub with a module equal to the bundle name.
			ProxyEntity proxyEntity = getServiceProxy(bundleName);
			if (proxyEntity != null) {
				msg.what = InstallHandler.INSTALL_SUCCESS;
				msg.obj = proxyEntity;
			}
		} catch (ClassNotFoundException e) {
			msg.what = InstallHandler.INSTALL_FAIL;
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			msg.what = InstallHandler.INSTALL_FAIL;
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			msg.what = InstallHandler.INSTALL_FAIL;
			e.printStackTrace();
		} catch (InstantiationException e) {
			msg.what = InstallHandler.INSTALL_FAIL;
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			msg.what = InstallHandler.INSTALL_FAIL;
			e.printStackTrace();
		} finally {
			// The message is sent on success, on a caught failure, and when an unchecked exception
			// propagates. A handler whose Looper has quit (a thread that routed before) refuses it,
			// so it is then handled on this thread.
			int what = msg.what;
			Object obj = msg.obj;
			if (!handler.sendMessage(msg))
				handler.dispatchMessage(Message.obtain(handler, what, obj));
		}
	}

	/**
	 * 安装bundle结果处理
	 * 
	 */
	static class InstallHandler extends Handler {
		/**
		 * Result codes for msg.what; handleMessage treats any value other than INSTALL_FAIL as
		 * success.
		 */
		public static int INSTALL_SUCCESS = 0;
		public static int INSTALL_FAIL = 1;

		/**
		 * The original invoke arguments, kept so that a successful install can replay the call.
		 */
		Object context;
		ZenderixUri corUri;
		HashMap<String, Type> argTypeMap;
		RouterCallback callback;
		/**
		 * Set by invoke only when it prepared the Looper itself; handleMessage then quits it so
		 * that the blocked Looper.loop() returns.
		 */
		boolean quitLooper;

		/**
		 * Uses the default Handler constructor, so it binds to the Looper of the thread that
		 * builds it, which invoke makes sure exists.
		 */
		public InstallHandler(Object context, ZenderixUri corUri, HashMap<String, Type> argTypeMap, RouterCallback callback) {
			this.context = context;
			this.corUri = corUri;
			this.callback = callback;
			this.argTypeMap = argTypeMap;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any what other than INSTALL_FAIL retries invoke with the original arguments, and the
			// retry's return value is discarded. A failed install answers the callback with code
			// INSTALL_FAIL (1) and no data.
			if (msg != null && msg.what != INSTALL_FAIL) {
				ServiceProxyManager.getInstance().invoke(context, corUri, argTypeMap, callback);
			} else if (callback != null) {
				callback.callback(new RouterCallback.Result<Object>(INSTALL_FAIL, "缺少组件" + corUri.getModule() + " , 调用路由：" + corUri.getMethod(), null));
			}
			if (quitLooper)
				getLooper().quit();
		}
	};

}
