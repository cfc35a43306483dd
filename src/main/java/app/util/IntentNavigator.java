/*
 * Turns a JSON page descriptor into an Activity launch. Gson reads the JSON into TurnPageBean, the
 * class name is loaded by reflection, and each listed parameter becomes a typed Intent extra.
 * startPage builds and starts the intent, while buildNavigationIntent returns it for the caller to
 * start. Both store the title under "parent", and both show the same toast and stop when the
 * descriptor, class name or class cannot be resolved.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;


import com.google.gson.Gson;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.TurnPageBean;

import java.io.Serializable;
import java.util.List;

public class IntentNavigator {

    public static void startPage(Context context, String jsonString, String title) {
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, which the next check turns into a toast.
        // Malformed JSON throws from fromJson and is not caught here.
        TurnPageBean turnPageBean = gson.fromJson(jsonString, TurnPageBean.class);
        if (turnPageBean == null) {
            ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            return;
        }
        String className = turnPageBean.getClassName();
        turnPageBean.getMethodName();
        List<TurnPageBean.ParamsBean> params = turnPageBean.getParams();
        if (TextUtils.isEmpty(className)) {
            ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            return;
        }

        if (params == null || params.size() == 0) {
            try {
                // Class.forName needs a fully qualified name. Starting the intent also requires
                // that class to be an activity the app declares, and a missing class shows the
                // toast.
                Class clazz = Class.forName(className);
                Intent intent = new Intent(context, clazz);
                intent.putExtra("parent", title);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            }
        } else {
            try {
                Class clazz = Class.forName(className);
                Intent intent = new Intent(context, clazz);
                for (int i = 0; i < params.size(); i++) {
                    TurnPageBean.ParamsBean paramsBean = params.get(i);
                    // A missing type is treated as "string". An unrecognised type falls into
                    // default, which shares the string branch, so any unknown type is stored as
                    // text.
                    String type = paramsBean.getType() == null ? "string" : paramsBean.getType();
                    switch (type) {
                        default:
                        case "string":
                            String str = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), str);
                            break;
                        case "boolean":
                            String boo = paramsBean.getValue();
                            // Boolean.valueOf yields true only for "true" in any letter case.
                            // Every other value, null included, gives false.
                            intent.putExtra(paramsBean.getName(), Boolean.valueOf(boo));
                            break;
                        case "float":
                            String value = paramsBean.getValue();
                            // The numeric valueOf calls throw NumberFormatException on text that
                            // does not fit the type. For example, "12" works for int but "1.5"
                            // does not. Only ClassNotFoundException is caught, so that error
                            // reaches the caller.
                            intent.putExtra(paramsBean.getName(), Float.valueOf(value));
                            break;
                        case "double":
                            String value1 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Double.valueOf(value1));
                            break;
                        case "byte":
                            String value2 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Byte.valueOf(value2));
                            break;
                        case "short":
                            String value3 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Short.valueOf(value3));
                            break;
                        case "long":
                            String value4 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Long.valueOf(value4));
                            break;
                        case "int":
                            String value5 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Integer.valueOf(value5));
                            break;
                        case "object":
                            String value6 = paramsBean.getValue();
                            // An "object" parameter names its own class, and Gson builds that
                            // class from the value text. Serializable is tested first, so a type
                            // implementing both goes in as Serializable. A type implementing
                            // neither is left out of the intent.
                            Class clazz1 = Class.forName(paramsBean.getClassName());
                            Object o = gson.fromJson(value6, clazz1);
                            if (o instanceof Serializable) {
                                intent.putExtra(paramsBean.getName(), (Serializable) o);
                            } else if (o instanceof Parcelable) {
                                intent.putExtra(paramsBean.getName(), (Parcelable) o);
                            }
                            break;
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // activity. The branch without parameters above starts the intent without this
                // flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("parent", title);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            }
        }
    }

    /**
     * @param jsonString json字串
     * @param title      标题
     */
    public static Intent buildNavigationIntent(Context context, String jsonString, String title) {
        // Handles the descriptor the same way as startPage but returns the intent unstarted and
        // without the new-task flag. Every failure shows a toast and returns null, so callers must
        // check for null.
        Gson gson = new Gson();
        TurnPageBean turnPageBean = gson.fromJson(jsonString, TurnPageBean.class);
        if (turnPageBean == null) {
            ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            return null;
        }
        String className = turnPageBean.getClassName();
        turnPageBean.getMethodName();
        List<TurnPageBean.ParamsBean> params = turnPageBean.getParams();
        if (TextUtils.isEmpty(className)) {
            ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            return null;
        }

        if (params == null || params.size() == 0) {
            try {
                Class clazz = Class.forName(className);
                Intent intent = new Intent(context, clazz);
                intent.putExtra("parent", title);
                return intent;
            } catch (ClassNotFoundException e) {
                ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
                return null;
            }
        } else {
            try {
                Class clazz = Class.forName(className);
                Intent intent = new Intent(context, clazz);
                for (int i = 0; i < params.size(); i++) {
                    TurnPageBean.ParamsBean paramsBean = params.get(i);
                    String type = paramsBean.getType() == null ? "string" : paramsBean.getType();
                    switch (type) {
                        default:
                        case "string":
                            String str = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), str);
                            break;
                        case "boolean":
                            String boo = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Boolean.valueOf(boo));
                            break;
                        case "float":
                            String value = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Float.valueOf(value));
                            break;
                        case "double":
                            String value1 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Double.valueOf(value1));
                            break;
                        case "byte":
                            String value2 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Byte.valueOf(value2));
                            break;
                        case "short":
                            String value3 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Short.valueOf(value3));
                            break;
                        case "long":
                            String value4 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Long.valueOf(value4));
                            break;
                        case "int":
                            String value5 = paramsBean.getValue();
                            intent.putExtra(paramsBean.getName(), Integer.valueOf(value5));
                            break;
                        case "object":
                            String value6 = paramsBean.getValue();
                            Class clazz1 = Class.forName(paramsBean.getClassName());
                            Object o = gson.fromJson(value6, clazz1);
                            if (o instanceof Serializable) {
                                intent.putExtra(paramsBean.getName(), (Serializable) o);
                            } else if (o instanceof Parcelable) {
                                intent.putExtra(paramsBean.getName(), (Parcelable) o);
                            }
                            break;
                    }
                }
                // The title is added last, so a parameter that is also named "parent" is
                // overwritten by it.
                intent.putExtra("parent", title);

                return intent;
            } catch (ClassNotFoundException e) {
                ToastUtils.showToast(context, context.getString(R.string.fail2pojo));
            }
        }
        // Reached only when a class lookup in the parameter branch fails, after its toast has been
        // shown.
        return null;
    }
}
