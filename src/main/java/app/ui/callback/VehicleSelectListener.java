/*
 * Single callback that receives the vehicle the user has chosen.
 */
package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.Vehicle;

public interface VehicleSelectListener {
    void onVehicleSelected(Vehicle vehicle);
}
