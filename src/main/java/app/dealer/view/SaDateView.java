/*
 * Receives a list of SaDate entries, and a list of advisors together with a string.
 */
package app.dealer.view;

import com.zalvodex.acuraapisdk.entity.SaDate;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

import java.util.List;

public interface SaDateView {
    void showSaDates(List<SaDate> dates);
    void showAdvisorList(List<ServiceAdvisor> advisors,String d);
}
