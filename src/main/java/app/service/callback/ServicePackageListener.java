/*
 * Callback that receives the service package list once it has loaded.
 */
package app.service.callback;

import com.zalvodex.acuraapisdk.entity.ServicePackage;

import java.util.List;

public interface ServicePackageListener {
    void onPackagesLoaded(List<ServicePackage> servicePackagelist);
}
