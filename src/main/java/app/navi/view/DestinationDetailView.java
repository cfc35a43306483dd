/*
 * Target that DestinationPresenter fills with a destination, a phone number or an error.
 */
package app.navi.view;

import com.zalvodex.acuraapisdk.entity.Destination;

public interface DestinationDetailView {

    void showError();

    void showPhone(String phone);

    void showDestination(Destination destination);


}
