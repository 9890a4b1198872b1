package contract;

/**
 * The Wi-Fi security presenter's steps: permission, location service, Wi-Fi state, scan.
 */
public interface WifiSecurityContract extends WifiSecurityMainController {
    void requestLocationPermission();

    void startWifiMonitoring();

    void checkLocationService();
}
