/*
 * Tracks the device position through the Google Play services fused location provider, falling
 * back to stored or staff-profile coordinates, and publishes each position to static fields and a
 * listener. The constructor builds the API client and seeds a starting position. onSession or
 * resume connects the client, onConnected requests periodic updates, and each update goes through
 * setLocation, which saves nonzero coordinates to preferences, builds both points and notifies the
 * listener. The geo and tm points are static, so every instance shares them and the static getters
 * return the latest position from any instance.
 */
package kr.co.galvazo.app.delivery.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.geopoint.GeoPoint2;
import kr.co.galvazo.app.common.common.geopoint.GeoTrans;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.delivery.app.AppController;

public class DeliveryLocationManager implements
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

  /**
   * Receives longitude first, then latitude, after every setLocation call.
   */
  public interface DeliveryLocationManagerListener {
    void onDeliveryLocationManagerLocationChanaged(double lng, double lat);
  }

  /**
   * Passed to the location request: updates are asked for every 3 seconds but may arrive as often
   * as every 1 second.
   */
  private static final int FASTEST_UPDATE_INTERVAL_MS = 1000;

  private static final int UPDATE_INTERVAL_MS = 3000;

  public static final long LOCATION_LOG_PERIOD = 1 * 60 * 1000;
  public static final long LOCATION_VALID_PERIOD = 20 * 1000;

  private Context context;
  private DeliveryLocationManagerListener listener;
  private PreferenceHelper pref;

  private GoogleApiClient googleApiClient;
  /**
   * Set by onConnected when fine-location permission is missing on API 23 and above; resume reads
   * it to force a reconnect so the permission check runs again.
   */
  private boolean isLocationAccessFailed;

  /**
   * Holds the elapsedRealtime value of the last isLog call that returned true; it starts at zero.
   */
  private long lastLogTime;
  private long lastLocationTime;

  /**
   * Static, so every instance reads and overwrites the same points; both stay null until
   * setLocation first runs.
   */
  private static GeoPoint2 geo;
  private static GeoPoint2 tm;

  public static GeoPoint2 getGeo() {
    return DeliveryLocationManager.geo;
  }

  public static GeoPoint2 getTm() {
    return DeliveryLocationManager.tm;
  }

  public DeliveryLocationManager(@NonNull Context context, @NonNull DeliveryLocationManagerListener listener) {
    this.context = context;
    this.listener = listener;

    this.pref = PreferenceHelper.getInstance(context);

    create();

    // A zero in either axis counts as missing, so preferences are used only when both values are
    // nonzero; otherwise the staff profile is tried.
    double lat = this.pref.getLat();
    double lng = this.pref.getLng();
    if (lat == 0 || lng == 0) {
      StaffSummaryDto dto = AppController.getInstance().getStaff();
      if (dto != null) {
        lat = dto.getLat();
        lng = dto.getLng();
      }
    }

    // Seeds only when both values are nonzero; otherwise isValid stays false until the first real
    // position arrives.
    if (lat != 0 && lng != 0)
      setLocation(lng, lat);
  }

  /**
   * A null session stops updates and disconnects; any other session connects the client.
   */
  public synchronized void onSession(TokenInfo session) {
    if (session == null)
      pause();
    else
      resume();
  }

  private void create() {
    this.googleApiClient =
        new GoogleApiClient.Builder(this.context)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();
  }

  /**
   * Once unregistered, onConnected is no longer delivered to this object, so a later resume would
   * connect without requesting updates.
   */
  public void destroy() {
    this.googleApiClient.unregisterConnectionCallbacks(this);
    this.googleApiClient.unregisterConnectionFailedListener(this);

    pause();
  }

  private void pause() {
    if (this.googleApiClient.isConnected()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
      this.googleApiClient.disconnect();
    }
  }

  public void resume() {
    if (!this.googleApiClient.isConnected()) {
      this.googleApiClient.connect();
    }

    // When the last permission check failed, disconnecting and reconnecting makes onConnected run
    // again and recheck permission, for example after the user has granted it.
    if (this.googleApiClient.isConnected() && this.isLocationAccessFailed) {
      LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
      this.googleApiClient.disconnect();
      this.googleApiClient.connect();
    }
  }

  @Override
  public void onConnected(@Nullable Bundle connectionHint) {
    Log.d("galvazo-delivery", "DeliverLocatinoManager.onConnected");

    LocationRequest locationRequest = new LocationRequest();
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.setInterval(UPDATE_INTERVAL_MS);
    locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_MS);

    // API 23 and above needs the runtime permission check; older versions request updates
    // directly.
    if (Build.VERSION.SDK_INT >= 23) {
      if (ActivityCompat.checkSelfPermission(this.context,
          Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
      {
        LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, locationRequest, this);

        this.isLocationAccessFailed = false;
      }
      else
        this.isLocationAccessFailed = true;
    }
    else {
      Log.d("galvazo-delivery", "DeliverLocatinoManager.onConnected.requestLocationUpdates");

      LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, locationRequest, this);
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
    // Only logs; no reconnect is attempted here.
    if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
      Log.e("galvazo-delivery", "DeliverLocatinoManager.onConnectionSuspended: Google Play services connection lost.  Cause: network lost.");

    } else if (cause == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
      Log.e("galvazo-delivery", "DeliverLocatinoManager.onConnectionSuspended:  Google Play services connection lost.  Cause: service disconnected");
    }
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult result) {
    // Only logs; the message asks the user to check location permission and whether GPS is on.
    Log.e("galvazo-delivery", "DeliverLocatinoManager.onConnectionFailed:  위치정보 가져올 수 없음 위치 퍼미션과 GPS 활성 요부 확인하세요");
  }

  @Override
  public void onLocationChanged(Location location) {
    double lng = location.getLongitude();
    double lat = location.getLatitude();

    setLocation(lng, lat);
  }

  public boolean isValid() {
    return this.geo != null && this.tm != null;
  }

  /**
   * Returns true at most once per LOCATION_LOG_PERIOD; with calls at 60 s, 90 s and 125 s it
   * returns true, false, true.
   */
  public boolean isLog() {
    long elapsedTime = SystemClock.elapsedRealtime();
    if (elapsedTime - this.lastLogTime < LOCATION_LOG_PERIOD) {
      return false;
    }

    this.lastLogTime = elapsedTime;

    return true;
  }

  private void setLocation(double lng, double lat) {
    // Only a fix with both axes nonzero is saved; otherwise stored values and then the staff
    // profile are used, and zeros may still get through.
    if (lng != 0 && lat != 0) {
      this.pref.setLng(lng);
      this.pref.setLat(lat);
    }
    else {
      lng = this.pref.getLng();
      lat = this.pref.getLat();

      if (lng == 0 || lat == 0) {
        StaffSummaryDto dto = AppController.getInstance().getStaff();
        if (dto != null) {
          lng = dto.getLng();
          lat = dto.getLat();
        }
      }
    }

    // The points are rebuilt even when fallback values are used.
    this.geo = new GeoPoint2(lng, lat);
    // tm is derived from geo through GeoTrans.convert with the fixed arguments 0 and 1.
    this.tm = GeoTrans.convert(0, 1, this.geo);

    this.lastLocationTime = SystemClock.elapsedRealtime();

    // Also called during construction when a seed position exists, so the listener can fire before
    // any update arrives.
    this.listener.onDeliveryLocationManagerLocationChanaged(lng, lat);
  }

}
