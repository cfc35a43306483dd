/*
 * Replaces the Instrumentation held by the current ActivityThread with a HookInstrumentation
 * wrapping the original, through reflection on hidden framework members. Any lookup or access
 * failure surfaces as the thrown Exception before the field is changed, so the original stays in
 * place.
 */
package app.hook;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InstrumentationInstaller {
    
    public static void installInstrumentation() throws Exception {
        //获取ActivityThread实例对象
        Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");
        Method currentActivityThread = activityThreadClz.getDeclaredMethod("currentActivityThread");
        currentActivityThread.setAccessible(true);
        // The method is static, so invoke takes a null receiver.
        Object activityThread = currentActivityThread.invoke(null);
        //获取原始mInstrumentation字段
        Field mInstrumentationFiled = activityThreadClz.getDeclaredField("mInstrumentation");
        mInstrumentationFiled.setAccessible(true);
        //创建代理对象
        Instrumentation origin = (Instrumentation) mInstrumentationFiled.get(activityThread);
        Instrumentation hook = new HookInstrumentation(origin);
        //偷梁换柱，将hook类set进入ActivityThread
        mInstrumentationFiled.set(activityThread, hook);
    }
}
