/*
 * Static helpers kept in one final class: Handler send guards that send only while the looper
 * thread is alive, network-state queries, SharedPreferences access through the shared appContext,
 * byte utilities (file and stream reading, gzip, AES, hex), a one-shot HTTP POST that reports to
 * whichever callback types the passed object implements, and router bootstrapping. The router part
 * needs an order: initRouter stores routerContext and routerExecutor, then fills the Warehouse
 * indexes, either through registerRouteClasses (which sets autoRegistered) or through a package
 * scan or cached class list. Later, buildPostcard and completePostcard resolve routes from those
 * indexes, loading a route group only when it is first needed. Other shared static state is the
 * wake lock, the reused TypedValue and the cached reflection used by isTraceEnabled.
 */
package location.helper;

import com.alibaba.android.arouter.core.Warehouse;
import com.alibaba.android.arouter.exception.NoRouteFoundException;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Trace;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;

import c.t.m.g.hn;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.tencent.map.geolocation.TencentLocation;

import e.a.a.a.a4;
import e.a.a.a.j3;
import e.a.a.a.k3;
import e.a.a.a.m3;
import e.a.a.a.t3;
import e.a.a.a.t5;
import e.a.a.a.u3;
import e.a.a.a.v3;
import e.a.a.a.w3;
import e.a.a.a.w5;
import e.a.a.a.y3;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLException;

public final class SdkUtils {
	/**
	 * The only lock managed by acquireWakeLock and releaseWakeLock; acquiring again first releases
	 * any lock still held here.
	 */
	public static PowerManager.WakeLock wakeLock = null;
	/**
	 * Created lazily by resolveFloatAttr and then reused by every later call, so concurrent
	 * callers share one buffer.
	 */
	public static TypedValue typedValue;
	/**
	 * Read by the preference helpers and invokeMap; getSharedString returns its default when this
	 * is null, but putSharedString dereferences it directly, so it must be set before any write.
	 */
	public static Context appContext;
	/**
	 * Passed to init of each provider created in completePostcard and used for the package scan in
	 * initRouter.
	 */
	public static Context                  routerContext;
	public static ThreadPoolExecutor       routerExecutor;
	/**
	 * Reset to false at the start of registerRouteClasses and set true by the first successful
	 * register call; when true, initRouter skips scanning.
	 */
	public static boolean                  autoRegistered = false;

	/**
	 * Cached by isTraceEnabled after its first reflective lookup; once isTagEnabledMethod is
	 * non-null, later calls go straight to the cached method with this tag.
	 */
	public static long traceTagApp;
	public static Method isTagEnabledMethod;

	/**
	 * Message发送包裹方法
	 *
	 * @return true发送成功
	 */
	public static boolean sendMessageIfAlive(final Handler handler, final Message msg, final long delayMillis) {
		// A null message returns false without touching the handler; isHandlerAlive also accepts
		// null, so the short-circuit never dereferences a null handler.
		boolean sent = false;
		if (isNotNull(msg)) {
			sent = isHandlerAlive(handler) && handler.sendMessageDelayed(msg, delayMillis);
		}
		return sent;
	}

	/**
	 * Any failure, including a missing service, leaves the result at NETWORK_NONE.
	 */
	@Deprecated
	@SuppressLint("MissingPermission")
	public static y3 getNetworkType() {
		y3 type = y3.NETWORK_NONE;
		try {
			ConnectivityManager cm = (ConnectivityManager) a4.a(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				// Only meteredness decides between the two values, not the transport: an unmetered
				// connection reports NETWORK_WIFI and a metered Wi-Fi hotspot reports
				// NETWORK_MOBILE.
				type = !cm.isActiveNetworkMetered() ? y3.NETWORK_WIFI : y3.NETWORK_MOBILE;
			}
		} catch (Throwable ignore) {
			// do nothing
		}
		return type;
	}

	public static void removeHandlerCallbacks(final Handler handler) {
		if (isNotNull(handler)) {
			// A null token removes every pending callback and message on this handler, not just
			// ones from this class.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public static void putSharedString(final String spName, final String editKey, final String value) {
		Context ctx = appContext;
		// apply() commits to memory at once and writes to disk asynchronously, so a following
		// getSharedString sees the new value.
		final SharedPreferences.Editor editor = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
		editor.putString(editKey, value);
		editor.apply();
	}

	/**
	 * Expects the first 16 bytes to be the IV, which is also used as the key, followed by the
	 * ciphertext; for a 48-byte input, bytes 16 to 47 are decrypted. Input shorter than 16 bytes
	 * makes arraycopy throw, and exactly 16 bytes gives len 0, so aesCipher returns k3.a.
	 */
	public static byte[] decryptWithIv(byte[] result) {
		int len = result.length;
		byte[] iv = new byte[16];
		System.arraycopy(result, 0, iv, 0, 16);
		return aesCipher(result, 16, len - 16, iv, iv, Cipher.DECRYPT_MODE);
	}

	/**
	 * Result looks like "MOBILE[LTE]" or "WIFI[]", with the type name upper-cased in the default
	 * locale; "UNKNOWN" when there is no active network or anything throws.
	 */
	@Deprecated
	@SuppressLint("MissingPermission")
	public static String getNetworkName() {
		String name = "UNKNOWN";
		try {
			ConnectivityManager cm = (ConnectivityManager) a4.a(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
			if (info != null) {
				name = info.getTypeName().toUpperCase();
				name += "[" + info.getSubtypeName() + "]";
			}
		} catch (Throwable ignore) {
			// do nothing
		}
		return name;
	}

	public static boolean isNull(Object o) {
		return o == null;
	}

	public static boolean isNotNull(Object o) {
		return o != null;
	}

	public static Postcard buildPostcard(String path) {
		// Build postcard from the route meta registered under this name
		RouteMeta routeMeta = Warehouse.providersIndex.get(path);
		if (isNull(routeMeta)) {
			return null;
		} else {
			return new Postcard(routeMeta.getPath(), routeMeta.getGroup());
		}
	}

	/**
	 * Resolves the postcard in place: on a route miss it instantiates the group class, lets it add
	 * its routes to Warehouse.routes and retries by recursion. Synchronized so two threads cannot
	 * load the same group at once.
	 */
	public static synchronized void completePostcard(Postcard postcard) {
		if (null == postcard) {
			throw new NoRouteFoundException("ARouter::No postcard!");
		} else {
			RouteMeta routeMeta = Warehouse.routes.get(postcard.getPath());
			if (null == routeMeta) {
				Class groupMeta = Warehouse.groupsIndex.get(postcard.getGroup());
				if (null == groupMeta) {
					throw new NoRouteFoundException("ARouter::There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
				} else {
					try {
						if (com.alibaba.android.arouter.launcher.ARouter.debuggable()) {
							com.alibaba.android.arouter.launcher.ARouter.logger.debug("ARouter::", String.format(Locale.getDefault(), "The group [%s] starts loading, trigger by [%s]", postcard.getGroup(), postcard.getPath()));
						}

						IRouteGroup iGroupInstance = (IRouteGroup) groupMeta.getConstructor().newInstance();
						iGroupInstance.loadInto(Warehouse.routes);
						// Removing the group entry is what ends the recursion: if the path is
						// still absent after loading, the next pass finds neither route nor group
						// and throws NoRouteFoundException instead of reloading forever.
						Warehouse.groupsIndex.remove(postcard.getGroup());
						if (com.alibaba.android.arouter.launcher.ARouter.debuggable()) {
							com.alibaba.android.arouter.launcher.ARouter.logger.debug("ARouter::", String.format(Locale.getDefault(), "The group [%s] has already been loaded, trigger by [%s]", postcard.getGroup(), postcard.getPath()));
						}
					} catch (Exception e) {
						throw new com.alibaba.android.arouter.exception.HandlerException("ARouter::Fatal exception when loading group meta. [" + e.getMessage() + "]");
					}
					completePostcard(postcard);
				}
			} else {
				postcard.setDestination(routeMeta.getDestination());
				postcard.setType(routeMeta.getType());
				postcard.setPriority(routeMeta.getPriority());
				postcard.setExtra(routeMeta.getExtra());
				// Only postcards built from a URI get query parameters copied; parameters with a
				// declared type are converted by putTypedValue, and missing ones reach it as null
				// and are skipped there.
				Uri rawUri = postcard.getUri();
				if (null != rawUri) {
					Map<String, String> resultMap = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(rawUri);
					Map<String, Integer> paramsType = routeMeta.getParamsType();
					if (isMapNotEmpty(paramsType)) {
						for (Map.Entry<String, Integer> params : paramsType.entrySet()) {
							putTypedValue(postcard, params.getValue(), params.getKey(), resultMap.get(params.getKey()));
						}

						// Stores the declared parameter names under a fixed extras key, and the
						// raw URI is stored below under another fixed key.
						postcard.getExtras().putStringArray("wmHzgD4lOj5o4241", paramsType.keySet().toArray(new String[0]));
					}

					postcard.withString("NTeRQWvye18AkPd6G", rawUri.toString());
				}

				// Ordinal 2 gets a cached IProvider instance plus greenChannel(); ordinal 6 gets
				// greenChannel() only; other ordinals get nothing further.
				int typeOrdinal = routeMeta.getType().ordinal();
				if (typeOrdinal == 2) {
					// Provider instances are created once and cached
					Class providerMeta = routeMeta.getDestination();
					IProvider instance = Warehouse.providers.get(providerMeta);
					if (null == instance) {
						try {
							instance = (IProvider) providerMeta.getConstructor().newInstance();
							instance.init(routerContext);
							// The instance is cached only after init returned, so a failed init
							// leaves no entry and the next call tries again.
							Warehouse.providers.put(providerMeta, instance);
						} catch (Exception e) {
							throw new com.alibaba.android.arouter.exception.HandlerException("Init provider failed! " + e.getMessage());
						}
					}

					postcard.setProvider((IProvider) instance);
					postcard.greenChannel();
				} else if (typeOrdinal == 6) {
					postcard.greenChannel();
				}
			}
		}
	}

	/**
	 * Checks Wi-Fi first and mobile second, returning true if either reports connected; other
	 * transports are not queried, and a missing manager or any exception gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (isNull(manager)) {
			return false;
		} else {
			try {
				NetworkInfo dataNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				boolean result = false;
				if (wifiNetwork != null) {
					result = wifiNetwork.isConnected();
				}
				if (!result && dataNetwork != null) {
					result = dataNetwork.isConnected();
				}
				return result;
			} catch (Exception e) {
				return false;
			}
		}
	}

	/**
	 * Returns 0.0f when the theme cannot resolve the attribute; the resolved value is read with
	 * getFloat, so the attribute is treated as a float.
	 */
	public static float resolveFloatAttr(Context context, int attr) {
		Resources.Theme theme = context.getTheme();
		if (typedValue == null) {
			typedValue = new TypedValue();
		}
		return !theme.resolveAttribute(attr, typedValue, true) ? 0.0f : typedValue.getFloat();
	}

	/**
	 * Order: store context and executor, try explicit registration, and only if nothing registered
	 * either rescan the package (debug build or new app version) or reuse the cached class-name
	 * set. Any exception is rethrown wrapped in HandlerException.
	 */
	public static synchronized void initRouter(Context context, ThreadPoolExecutor tpe) throws com.alibaba.android.arouter.exception.HandlerException {
		routerContext = context;

		routerExecutor = tpe;
		try {
			long startInit = System.currentTimeMillis();
			registerRouteClasses();
			if (autoRegistered) {
				com.alibaba.android.arouter.launcher.ARouter.logger.info("ARouter::", "Load router map by arouter-auto-register plugin.");
			} else {
				Set<String> routerMap;
				if (com.alibaba.android.arouter.launcher.ARouter.debuggable() || com.alibaba.android.arouter.utils.PackageUtils.isNewVersion(context)) {
					com.alibaba.android.arouter.launcher.ARouter.logger.info("ARouter::", "Run with debug mode or new install, rebuild router map.");
					routerMap = com.alibaba.android.arouter.utils.ClassUtils.getFileNameByPackageName(routerContext, "com.alibaba.android.arouter.routes");
					// An empty scan result is not written, so an earlier cached set survives it.
					if (!routerMap.isEmpty()) {
						context.getSharedPreferences("SP_AROUTER_CACHE", 0).edit().putStringSet("ROUTER_MAP", routerMap).apply();
					}

					// The version is recorded after scanning, so the next start of the same
					// version takes the cache branch.
					com.alibaba.android.arouter.utils.PackageUtils.updateVersion(context);
				} else {
					com.alibaba.android.arouter.launcher.ARouter.logger.info("ARouter::", "Load router map from cache.");
					// Copied into a new HashSet because the set returned by getStringSet must not
					// be modified.
					routerMap = new HashSet<>(context.getSharedPreferences("SP_AROUTER_CACHE", 0).getStringSet("ROUTER_MAP", new HashSet<>()));
				}

				com.alibaba.android.arouter.launcher.ARouter.logger.info("ARouter::", "Find router map finished, map size = " + routerMap.size() + ", cost " + (System.currentTimeMillis() - startInit) + " ms.");
				// Restarted so the next log measures only class loading; on the autoRegistered
				// path the timer still runs from the start of the method.
				startInit = System.currentTimeMillis();

				// Names are dispatched by prefix to the matching index; names matching none of the
				// three prefixes are ignored.
				for (String className : routerMap) {
					if (className.startsWith("com.alibaba.android.arouter.routes.ARouter$$Root")) {
						((IRouteRoot) Class.forName(className).getConstructor().newInstance()).loadInto(Warehouse.groupsIndex);
					} else if (className.startsWith("com.alibaba.android.arouter.routes.ARouter$$Interceptors")) {
						((IInterceptorGroup) Class.forName(className).getConstructor().newInstance()).loadInto(Warehouse.interceptorsIndex);
					} else if (className.startsWith("com.alibaba.android.arouter.routes.ARouter$$Providers")) {
						((IProviderGroup) Class.forName(className).getConstructor().newInstance()).loadInto(Warehouse.providersIndex);
					}
				}
			}

			com.alibaba.android.arouter.launcher.ARouter.logger.info("ARouter::", "Load root element finished, cost " + (System.currentTimeMillis() - startInit) + " ms.");
			// An empty group index is only logged, not thrown, so navigation fails later at
			// completePostcard.
			if (Warehouse.groupsIndex.size() == 0) {
				com.alibaba.android.arouter.launcher.ARouter.logger.error("ARouter::", "No mapping files were found, check your configuration please!");
			}

			if (com.alibaba.android.arouter.launcher.ARouter.debuggable()) {
				com.alibaba.android.arouter.launcher.ARouter.logger.debug("ARouter::", String.format(Locale.getDefault(), "LogisticsCenter has already been loaded, GroupIndex[%d], InterceptorIndex[%d], ProviderIndex[%d]", Warehouse.groupsIndex.size(), Warehouse.interceptorsIndex.size(), Warehouse.providersIndex.size()));
			}

		} catch (Exception e) {
			throw new com.alibaba.android.arouter.exception.HandlerException("ARouter::ARouter init logistics center exception! [" + e.getMessage() + "]");
		}
	}

	/**
	 * Uses Trace.isEnabled while no reflective method is cached; on platforms where that method or
	 * class is missing, the errors are swallowed and it falls back to reflection on
	 * Trace.isTagEnabled with TRACE_TAG_APP.
	 */
	@SuppressLint("NewApi")
	public static boolean isTraceEnabled() {
		//noinspection TryWithIdenticalCatches
		try {
			if (null == isTagEnabledMethod) {
				return Trace.isEnabled();
			}
		} catch (NoSuchMethodError ignored) {
		} catch (NoClassDefFoundError ignored) {
		}

		boolean enabled = false;
		try {
			if (null == isTagEnabledMethod) {
				Field tag = Trace.class.getField("TRACE_TAG_APP");
				traceTagApp = tag.getLong(null);
				isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
			}

			enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
		} catch (Exception e) {
			// An exception thrown inside isTagEnabled itself is rethrown, unwrapped when it is a
			// RuntimeException, while failures of the reflective lookup are only logged and give
			// false.
			if (e instanceof InvocationTargetException) {
				Throwable ex = e.getCause();
				if (ex instanceof RuntimeException) {
					throw ((RuntimeException) ex);
				}

				throw new RuntimeException(ex);
			}

			Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
		}
		return enabled;
	}

	public static boolean isMapNotEmpty(Map<?, ?> map) {
		return map != null && !map.isEmpty();
	}

	/**
	 * Each listed generated Root and Providers class is loaded if present; absent ones are logged
	 * by registerClassByName and skipped. No Interceptors class is listed, so interceptorsIndex is
	 * filled only on the scan path of initRouter.
	 */
	public static void registerRouteClasses() {
		autoRegistered = false;
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_company");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_guide");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_publish");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_news");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_me");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_sign");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_live");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$module_shop");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$sealtalk");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$library_base");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Root$$app");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_company");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_guide");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_publish");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_news");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_me");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_sign");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_live");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$module_shop");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$sealtalk");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$library_base");
		registerClassByName("com.alibaba.android.arouter.routes.ARouter$$Providers$$app");
	}

	/**
	 * Idempotent; any number of calls leaves the flag true.
	 */
	public static void markAutoRegistered() {
		if (!autoRegistered) {
			autoRegistered = true;
		}

	}

	/**
	 * Empty names are ignored; the class must have a public no-argument constructor, and is
	 * matched against IRouteRoot, then IProviderGroup, then IInterceptorGroup. Missing classes or
	 * constructor failures are only logged.
	 */
	public static void registerClassByName(String name) {
		if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(name)) {
			try {
				Object instance = Class.forName(name).getConstructor().newInstance();
				if (instance instanceof IRouteRoot) {
					registerRouter((IRouteRoot) instance);
				} else if (instance instanceof IProviderGroup) {
					registerProvider((IProviderGroup) instance);
				} else if (instance instanceof IInterceptorGroup) {
					registerInterceptor((IInterceptorGroup) instance);
				} else {
					com.alibaba.android.arouter.launcher.ARouter.logger.info("ARouter::", "register failed, class name: " + name + " should implements one of IRouteRoot/IProviderGroup/IInterceptorGroup.");
				}
			} catch (Exception e) {
				com.alibaba.android.arouter.launcher.ARouter.logger.error("ARouter::", "register class error:" + name);
			}
		}

	}

	/**
	 * The flag is set before the null check, so even a null root counts as registration.
	 */
	private static void registerRouter(IRouteRoot root) {
		markAutoRegistered();
		if (root != null) {
			root.loadInto(Warehouse.groupsIndex);
		}

	}

	private static void registerProvider(IProviderGroup providerGroup) {
		markAutoRegistered();
		if (providerGroup != null) {
			providerGroup.loadInto(Warehouse.providersIndex);
		}
	}

	private static void registerInterceptor(IInterceptorGroup interceptorGroup) {
		markAutoRegistered();
		if (interceptorGroup != null) {
			interceptorGroup.loadInto(Warehouse.interceptorsIndex);
		}
	}

	/**
	 * With a null TypeConverter and a Path, ofObject animates the PointF property along the path's
	 * points.
	 */
	public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
		return ObjectAnimator.ofObject(target, property, null, path);
	}

	/**
	 * Nothing is added when key or value is empty; typeDef is matched against TypeKind ordinals,
	 * and null or unmatched types store the raw string. A parse failure, such as "abc" for INT, is
	 * caught and logged, so the key is left out; Boolean.parseBoolean never throws, so "yes"
	 * becomes false.
	 */
	public static void putTypedValue(Postcard postcard, Integer typeDef, String key, String value) {
		if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(key) && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(value)) {
			try {
				if (null != typeDef) {
					if (typeDef == TypeKind.BOOLEAN.ordinal()) {
						postcard.withBoolean(key, Boolean.parseBoolean(value));
					} else if (typeDef == TypeKind.BYTE.ordinal()) {
						postcard.withByte(key, Byte.valueOf(value));
					} else if (typeDef == TypeKind.SHORT.ordinal()) {
						postcard.withShort(key, Short.valueOf(value));
					} else if (typeDef == TypeKind.INT.ordinal()) {
						postcard.withInt(key, Integer.valueOf(value));
					} else if (typeDef == TypeKind.LONG.ordinal()) {
						postcard.withLong(key, Long.valueOf(value));
					} else if (typeDef == TypeKind.FLOAT.ordinal()) {
						postcard.withFloat(key, Float.valueOf(value));
					} else if (typeDef == TypeKind.DOUBLE.ordinal()) {
						postcard.withDouble(key, Double.valueOf(value));
					} else if (typeDef == TypeKind.STRING.ordinal()) {
						postcard.withString(key, value);
					} else if (typeDef == TypeKind.PARCELABLE.ordinal()) {
						// Parcelable values cannot be built from a string; skipped
					} else if (typeDef == TypeKind.OBJECT.ordinal()) {
						// OBJECT values are stored as the raw string, and the same holds for
						// unknown types below.
						postcard.withString(key, value);
					} else {
						postcard.withString(key, value);
					}
				} else {
					postcard.withString(key, value);
				}
			} catch (Throwable e) {
				com.alibaba.android.arouter.launcher.ARouter.logger.warning("ARouter::", "LogisticsCenter setValue failed! " + e.getMessage());
			}

		}
	}

	/**
	 * Copies only provider, latitude, longitude, accuracy and time into a platform Location; null
	 * input gives null.
	 */
	public static Location convertToLocation(TencentLocation location, boolean needconvert) {
		if (location == null) {
			return null;
		}

		String provider = location.getProvider();
		Location ll = new Location(provider);
		ll.setLatitude(location.getLatitude());
		ll.setLongitude(location.getLongitude());
		ll.setAccuracy(location.getAccuracy());
		ll.setTime(location.getTime());

		// Only when conversion is requested and the provider is GPS: w5.i writes two values, index
		// 0 becoming latitude and index 1 longitude, and the source object is cast to hn and given
		// the converted Location. The cast throws ClassCastException for any other implementation.
		if (needconvert && LocationManager.GPS_PROVIDER.equals(provider)) {
			double[] outputData = new double[2];
			w5.i(ll, outputData);
			ll.setLatitude(outputData[0]);
			ll.setLongitude(outputData[1]);

			((hn) location).d(ll);
		}
		return ll;
	}

	/**
	 * m3.a() runs before the read, and the result is whatever getNetworkType then reports.
	 */
	public static y3 refreshNetworkType() {
		m3.a();
		return getNetworkType();
	}

	/**
	 * 解密常量.
	 *
	 * @param position the position
	 * @return decode str
	 */
	public static String decodeConstant(int position) {

		// The empty default is returned only if the String conversion below throws.
		String decodeStr = "";
		//原始byte数组 加密： 原始字节取反                        0		   1		 2		  3			4		  5		    6		  7		    8	      9	          10		   11		 12		  13		14	      15		  16		17		18		  19	    20     21
		byte[] byArray = new byte[]{(byte) 156, -112, -110, -47, -117, -102, -111, -100, -102, -111, -117, -47, -110, -98, -113, -47, -120, -98, -108, -102, -118, -113};
		//解密 原始字节数组取反

		//byte[] 解密结果数组  有可能是15个字节，有可能是21个字节
		int result = position * 7;
		// Position 0 gives 15, so 15 bytes are produced; any positive position gives 22 or more,
		// so 21 bytes are produced; negative positions from -1 to -2 give 8 and 1, so also 15
		// bytes.
		result += 15;
		boolean condition = result > 15;
		int resultArraySize = 15;

		//解密后长度为21字节
		if (condition) {
			resultArraySize = 21;
		}
		byte[] byResult = new byte[resultArraySize];
		for (int i = 0; i < resultArraySize; i++) {
			if (resultArraySize > 15) {
				// In the 21-byte case, output indexes 0 to 9 come from the same source index and
				// 10 to 20 from the next one, so source index 10 is skipped; the 15-byte case
				// takes source indexes 0 to 14 directly.
				if (i > 9) {
					byResult[i] = (byte) (~byArray[i + 1]);
				} else {
					byResult[i] = (byte) (~byArray[i]);
				}
			} else {
				//取反
				byResult[i] = (byte) (~byArray[i]);
			}
		}

		//转换为String
		try {
			decodeStr = new String(byResult, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}


		return decodeStr;
	}

	/**
	 * Returns the default when appContext is null or the key is absent; a non-String value stored
	 * under the key makes getString throw ClassCastException.
	 */
	public static String getSharedString(final String spName, final String editKey, final String defaultValue) {


		Context ctx = appContext;
		if (null == ctx) {
			return defaultValue;
		}
		final SharedPreferences sp;

		sp = ctx.getSharedPreferences(spName, Context.MODE_PRIVATE);


		return sp.getString(editKey, defaultValue);
	}

	/**
	 * Byte to hex string.
	 *
	 * @param bytes     bytes
	 * @param separator separator
	 * @return hex string
	 */
	public static String bytesToHex(byte[] bytes, String separator) {
		// Each byte is masked with 0xFF so negatives print as two digits: -1 gives "ff" and 10
		// gives "a", padded to "0a". The separator follows every byte, including the last, so {1,
		// -1} with ":" gives "01:ff:"; an empty array gives "".
		StringBuilder stringBuilder = new StringBuilder();
		//字节数组循环
		for (byte by : bytes) {
			//字节返回16进制字符串
			String value = Integer.toHexString(by & 0xFF);
			if (value.length() != 2) {
				value = "0" + value;
			}

			//字符串添加分隔符
			stringBuilder.append(value).append(separator);
		}
		return stringBuilder.toString();
	}

	/**
	 * A fresh map is built on each call, so callers may change it freely; every value is a string,
	 * for example up_daemon_delay is "300000" (5 minutes) and min_wifi_scan_interval is "8000".
	 */
	public static HashMap<String, String> getDefaultConfig() {
		HashMap<String, String> defaultValue = new HashMap<>();
		defaultValue.put("https", String.valueOf(true));
		defaultValue.put("up_apps", String.valueOf(true));
		defaultValue.put("start_daemon", String.valueOf(false));
		defaultValue.put("up_daemon_delay", String.valueOf(TimeUnit.MINUTES.toMillis(5L)));
		defaultValue.put("gps_kalman", String.valueOf(false));
		defaultValue.put("callback_wifis", String.valueOf(false));

		defaultValue.put("min_wifi_scan_interval", String.valueOf(TimeUnit.SECONDS.toMillis(8)));
		defaultValue.put("collect_bles", String.valueOf(true));
		defaultValue.put("start_event_track", String.valueOf(true));
		defaultValue.put("f_coll_item", String.valueOf(2));
		defaultValue.put("f_coll_up_net", "w");
		defaultValue.put("enable_wifi_native_sort", String.valueOf(true));
		defaultValue.put("enable_invoke_map", String.valueOf(false));
		return defaultValue;
	}

	/**
	 * The reference is cleared even when the lock is no longer held, such as after its timeout
	 * expired.
	 */
	public static void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
		wakeLock = null;
	}

	/**
	 * The new partial lock has a 5000 ms timeout, so it releases itself after five seconds even if
	 * releaseWakeLock is never called; a null PowerManager throws, which the declared Exception
	 * allows.
	 */
	@SuppressLint("Wakelock")
	public static void acquireWakeLock(Context context)
			throws Exception {
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLocker");
		wakeLock.acquire(5000L);
	}

	/**
	 * Returns at once when both arguments are null. A delay of zero or less works synchronously:
	 * optional callback removal, then quitSafely, with errors ignored. A positive delay creates a
	 * new Timer thread per call and hands t3 the same arguments plus that timer.
	 */
	public static void quitThreadDelayed(final HandlerThread thread, final Handler handler, final long delayMillis, final boolean removeCallback) {
		if (null == thread && null == handler) {
			return;
		}
		if (delayMillis <= 0L) {
			try {
				if (removeCallback) {
					removeHandlerCallbacks(handler);
				}
				if (isNotNull(thread)) {
					thread.quitSafely();
				}
			} catch (Throwable ignore) {
				// do nothing
			}
		} else {
			Timer quitter = new Timer("th_loc_tmp");
			quitter.schedule(new t3(thread, handler, removeCallback, quitter), delayMillis);
		}

	}

	/**
	 * The object is tested against each of the three callback types independently, so one
	 * implementing several is notified for each; the map is created only for v3. tryTime appears
	 * only in the failure text, and the method makes a single attempt.
	 */
	public static void postWithRetry(String url, byte[] data, int tryTime, Object callbackObj) {

		String msgFail;

		w3 callback = null;
		u3 binCallback = null;
		v3 mapCallback = null;
		if (null != callbackObj && callbackObj instanceof w3) {
			callback = (w3) callbackObj;
		}
		if (null != callbackObj && callbackObj instanceof u3) {
			binCallback = (u3) callbackObj;
		}
		if (null != callbackObj && callbackObj instanceof v3) {
			mapCallback = (v3) callbackObj;
		}

		HashMap<String, Object> result = null;
		if (null != mapCallback) {
			result = new HashMap<>();
		}

		HttpURLConnection urlConnection = null;
		OutputStream out = null;
		InputStream is = null;
		try {
			// GBK is used to decode the body unless the response content-type names a charset.
			String charset = "GBK";
			URL postURL = new URL(url);
			urlConnection = (HttpURLConnection) postURL.openConnection();
			urlConnection.setRequestProperty("User-Agent", "Dalvik/1.6.0 (Linux; U; Android 4.4; Nexus 5 Build/KRT16M)");
			urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
			urlConnection.setRequestMethod("POST");
			urlConnection.setConnectTimeout(10000);
			urlConnection.setDoOutput(true);
			// Fixed-length streaming sends the body with its exact length; a null data array
			// throws here and is reported through the failure branch.
			urlConnection.setFixedLengthStreamingMode(data.length);
			urlConnection.setRequestProperty("Connection", "close");
			out = urlConnection.getOutputStream();
			out.write(data);
			out.flush();
			out.close();

			int responseCode = urlConnection.getResponseCode();
			// Any status other than 200 is a failure, "net sdk error: " plus the code; the map
			// callback receives 0 with resp_code and msg_fail.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				msgFail = "net sdk error: " + responseCode;
				if (null != callback) {
					callback.b(msgFail);
				}
				if (null != binCallback) {
					binCallback.a(msgFail);
				}
				if (null != mapCallback && null != result) {
					result.put("resp_code", responseCode);
					result.put("msg_fail", msgFail);
					mapCallback.a(0, result);
				}
			} else {
				final String conType = urlConnection.getHeaderField("content-type");

				if (conType != null) {
					// Takes the first ';'-separated part containing "charset=": "text/html;
					// charset=UTF-8" yields "UTF-8". The match is case-sensitive, so "Charset="
					// keeps GBK.
					final String[] vals = conType.split(";");

					for (String val : vals) {
						final String tmp = val.trim();

						final int position = tmp.indexOf("charset=");

						if (-1 != position) {
							charset = tmp.substring(position + 8, tmp.length());
							break;
						}
					}
				}

				is = urlConnection.getInputStream();
				// The whole body is buffered in memory before any callback runs; an unknown
				// charset name makes new String throw, which ends in the catch below.
				byte[] byData = readStream(is);

				if (null != binCallback) {
					binCallback.a(byData);
				}
				if (null != callback) {
					callback.a(new String(byData, charset));
				}
				if (null != mapCallback && null != result) {
					result.put("resp_code", responseCode);
					result.put("charset", charset);
					result.put("byte_data", byData);
					mapCallback.a(1, result);
				}
			}

			urlConnection.disconnect();
		} catch (Throwable e) {
			// The failure text carries tryTime, the URL and the full stack trace; the map callback
			// gets status 0 with msg_fail but no resp_code.
			msgFail = "tryTime=" + tryTime + "," + url + "," + Log.getStackTraceString(e);
			if (null != callback) {
				callback.b(msgFail);
			}
			if (null != binCallback) {
				binCallback.a(msgFail);
			}
			if (null != mapCallback && null != result) {
				result.put("msg_fail", msgFail);
				mapCallback.a(0, result);
			}

		} finally {
			// Streams and connection are closed on every path, and close errors are ignored.
			try {
				if (null != out) {
					out.close();
				}
			} catch (Throwable ignore) { /* do nothing */ }
			try {
				if (null != is) {
					is.close();
				}
			} catch (Throwable ignore) { /* do nothing */ }
			if (null != urlConnection) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Alive means the handler is non-null, has a looper and that looper's thread is still running.
	 */
	public static boolean isHandlerAlive(final Handler handler) {
		final Looper looper = isNull(handler) ? null : handler.getLooper();
		return isNotNull(looper) && looper.getThread().isAlive();
	}

	public static boolean sendEmptyMessage(final Handler handler, final int what) {
		return sendEmptyMessageDelayed(handler, what, 0);
	}

	/**
	 * Sends immediately through sendMessageIfAlive, so a dead looper thread gives false; a null
	 * handler returns false before any message is obtained.
	 */
	public static boolean sendMessageWithArgs(final Handler handler, final int what, final int arg1, final int arg2,
									   final Object obj) {
		if (isNull(handler)) {
			return false;
		}
		final Message msg = handler.obtainMessage(what);
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		return sendMessageIfAlive(handler, msg, 0);
	}

	/**
	 * A null handler short-circuits to false before obtainMessage or the alive check.
	 */
	public static boolean sendEmptyMessageDelayed(final Handler handler, final int what, final long delayMillis) {
		final Message msg = isNull(handler) ? null : handler.obtainMessage(what);
		return isNotNull(msg) && isHandlerAlive(handler) && handler.sendMessageDelayed(msg, delayMillis);
	}

	/**
	 * Posts with zero delay only if the runnable is non-null and the handler's thread is alive.
	 */
	public static boolean postRunnable(final Handler handler, final Runnable runnable) {
		return isNotNull(runnable) && isHandlerAlive(handler) && handler.postDelayed(runnable, 0);
	}

	/**
	 * append true adds to the end, false overwrites; true is returned only after the write call
	 * completed without throwing.
	 */
	public static boolean writeFile(File file, byte[] content, boolean append) {
		FileOutputStream fileOutputStream = null;
		boolean written;
		try {
			fileOutputStream = new FileOutputStream(file, append);
			fileOutputStream.write(content);
			return true;
		} catch (Throwable e) {
			written = false;
		} finally {
			try {
				fileOutputStream.close();
			} catch (Throwable ignore) { /* do nothing */ }

		}

		return written;
	}

	public static boolean allNull(Object master, Object... objects) {
		// always reports false; the element checks below are never reached
		if (0 == 0) {
			return false;
		}

		for (Object obj : objects) {
			if (obj != null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Both null and zero length count as empty.
	 */
	public static boolean isEmptyString(final String string) {
		return isNull(string) || string.length() == 0;
	}

	/**
	 * Both null and no elements count as empty.
	 */
	public static boolean isEmptyCollection(final Collection c) {
		return isNull(c) || c.isEmpty();
	}

	/**
	 * Both null and zero length count as empty.
	 */
	public static boolean isEmptyBytes(final byte[] b) {
		return isNull(b) || b.length == 0;
	}

	/**
	 * A missing or zero-length file returns k3.a without opening anything, and any read error also
	 * returns k3.a.
	 */
	public static byte[] readFile(File file) {
		if (!file.exists() || file.length() == 0) {
			return k3.a;
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		BufferedInputStream bis = null;
		final byte[] transfer = j3.e.b(2048);
		try {
			bis = new BufferedInputStream(new FileInputStream(file));

			int bytes;
			while ((bytes = bis.read(transfer)) != -1) {
				bos.write(transfer, 0, bytes);
			}

			return bos.toByteArray();
		} catch (Throwable e) {
			return k3.a;
		} finally {
			// The buffer from j3.e.b is passed to j3.e.a in finally, on success and on failure
			// alike.
			j3.e.a(transfer);
			try {
				if (null != bis) {
					bis.close();
				}
			} catch (Throwable ignore) { /* do nothing */ }

			try {
				bos.close();
			} catch (Throwable ignore) { /* do nothing */ }

		}

	}

	/**
	 * Reads to end of stream and closes the stream itself, so callers must not reuse it; if a read
	 * throws, the IOException propagates before the close and before j3.e.a.
	 */
	public static byte[] readStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(256);
		byte[] buffer = j3.e.b(512);
		for (int len = -1; (len = inputStream.read(buffer)) != -1; ) {
			outputStream.write(buffer, 0, len);
		}
		inputStream.close();
		j3.e.a(buffer);
		return outputStream.toByteArray();
	}

	/**
	 * A null array throws NullPointerException before the try; any compression failure returns
	 * k3.a.
	 */
	public static byte[] gzipCompress(final byte[] arr) {
		Objects.requireNonNull(arr, "object is null.");
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream(arr.length);

			 GZIPOutputStream gzip = new GZIPOutputStream(baos)) {

			gzip.write(arr);
			// Closing the gzip stream before toByteArray is needed to write the trailer; without
			// it the result is truncated. The try-with-resources closes again at the end.
			gzip.close();
			final byte[] result = baos.toByteArray();
			baos.close();
			return result;
		} catch (Throwable e) {
			return k3.a;
		}
	}

	/**
	 * Do AES enc or dec.
	 *
	 * @param inArr input array
	 * @param start start
	 * @param len   len
	 * @param key   key
	 * @param iv    iv
	 * @param mode  mode
	 * @return arrays
	 */
	public static byte[] aesCipher(final byte[] inArr, final int start, final int len, final byte[] key, final byte[] iv,
							final int mode) {
		// Mode is checked first, so an invalid mode throws even for empty input; null or empty
		// input, a negative start or a non-positive len return k3.a without creating a cipher.
		if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
			throw new IllegalArgumentException("wrong mode.");
		}
		if (inArr != null && inArr.length != 0 && start >= 0 && len > 0) {
			try {
				// AES needs a 16, 24 or 32 byte key and CBC a 16 byte IV; wrong sizes, wrong keys
				// or bad padding throw inside and give k3.a.
				SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				IvParameterSpec ivSpec = new IvParameterSpec(iv);
				cipher.init(mode, keySpec, ivSpec);
				return cipher.doFinal(inArr, start, len);
			} catch (Throwable e) {
				return k3.a;
			}
		} else {
			return k3.a;
		}
	}

	/**
	 * Gated on the enable_invoke_map default and an exact, case-sensitive manufacturer match;
	 * every exception, including a null appContext during the writes, is caught and passed to
	 * t5.c.
	 */
	public static void invokeMap(Context mContext) {
		try {
			String brand = Build.MANUFACTURER;
			boolean isInvokeEnable = Boolean.parseBoolean(getDefaultConfig().get("enable_invoke_map"));
			t5.a("ManHattanStrategy", Log.INFO, "invokeMap start, manufacturer = " + brand + ", control = " + isInvokeEnable);
			if (isInvokeEnable && (brand.equals("Meizu") ||
					brand.equals("samsung") ||
					brand.equals("OnePlus"))) { // 一加
				long lastInvokeTime = isNull(appContext) ? 0 : appContext.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE).getLong("location_invoke_map_time", 0);
				int invokeCount = isNull(appContext) ? 0 : appContext.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE).getInt("location_invoke_map_count", 0);
				long now = System.currentTimeMillis();
				// Requires more than a day since the last start and a stored count of at most 5;
				// the count is never reset, so values 0 to 5 allow at most six starts.
				boolean result = now - lastInvokeTime > TimeUnit.DAYS.toMillis(1) && invokeCount <= 5;
				t5.a("ManHattanStrategy", Log.INFO, "invokeMap middle, result = " + result);
				if (result) {
					// Time and count are saved before startService, so a failing start still uses
					// up an attempt.
					SharedPreferences.Editor editor = appContext.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE).edit();
					editor.putLong("location_invoke_map_time", System.currentTimeMillis());
					editor.apply();
					editor = appContext.getSharedPreferences("LocationSDK", Context.MODE_PRIVATE).edit();
					editor.putInt("location_invoke_map_count", invokeCount + 1);
					editor.apply();
					Intent intent = new Intent();
					// Package comes from decodeConstant(0), the 15-byte form, and action from
					// decodeConstant(1), the 21-byte form.
					intent.setPackage(decodeConstant(0));
					intent.setAction(decodeConstant(1));
					intent.putExtra("source", "location_official");
					mContext.startService(intent);
					t5.a("ManHattanStrategy", Log.INFO, "invokeMap end, " + decodeConstant(0) + ", " + decodeConstant(1));
				}
			}
		} catch (Throwable e) {
			t5.c("ManHattanStrategy", "invokeMap exception", e);
		}
	}

	/**
	 * A null target gives a null message, which sendMessageIfAlive turns into false.
	 */
	public static boolean sendWhatDelayed(Handler target, int what, long delayMillis) {
		return sendMessageIfAlive(target, isNull(target) ? null : target.obtainMessage(what), delayMillis);
	}
}
