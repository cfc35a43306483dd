/*
 * Resolves the display label of an activity, given its class name, inside a fixed package, and
 * returns a fixed default string when the context is null or the lookup throws.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class ActivityLabels {
    public static CharSequence getActivityLabel(Context context, String clsName){
        CharSequence str = "e-BUTLER";
        if(context == null){
            return str;
        }

        try{
            ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(new ComponentName("com.zalvodex.acuramanager", clsName), PackageManager.MATCH_DEFAULT_ONLY);
            // A label resource is read directly only for an exported activity with a positive id;
            // otherwise loadLabel asks the package manager for the label.
            if(activityInfo.labelRes > 0 && activityInfo.exported){
                str = context.getString(activityInfo.labelRes);
                if(str != null){
                    return str;
                }
            }
            str = activityInfo.loadLabel(context.getPackageManager());
        }catch (Exception e){
            str = "e-BUTLER";
        }

        return str;
    }
}
