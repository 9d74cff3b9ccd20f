/*
 * Keeps the login session of a staff or shop user. Each login and refresh call runs through
 * Retrofit with a ServiceCallback, and each success builds a TokenInfo, stores it in
 * PreferenceHelper and then calls changeSession. changeSession hands the stored session to the
 * listener and starts a background loop thread while a session exists, or stops that thread once
 * the session is cleared. The loop wakes every three minutes and runs checkSession, which starts a
 * refresh once the login time is more than six hours old. Network begin and end events are passed
 * straight on to the listener.
 */
package kr.co.galvazo.app.common.service;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.ShopService;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.exception.BadAccessException;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.request.ShopLoginRequest;
import kr.co.galvazo.app.common.packet.request.ShopRefreshRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.packet.request.StaffRefreshRequest;
import kr.co.galvazo.app.common.packet.response.ShopLoginResponse;
import kr.co.galvazo.app.common.packet.response.ShopRefreshResponse;
import kr.co.galvazo.app.common.packet.response.StaffLoginResponse;
import kr.co.galvazo.app.common.packet.response.StaffRefreshResponse;
import kr.co.galvazo.app.common.service.base.BaseService;

import retrofit2.Call;

public class SessionManager implements ServiceCallback.ServiceCallbackListener, Runnable {
    public interface SessionManagerListener {
        void onSessionManagerChanged(TokenInfo session, boolean refresh);
        void onSessionManagerCallbackBegin();
        void onSessionManagerCallbackEnd(boolean success, int callType, String message, Throwable t);
    }

    private Context context;

    private Handler handler;
    private PreferenceHelper preferenceHelper;
    private Thread loopThread;
    /**
     * Set only inside the synchronized changeSession and read by run on each pass, so clearing it
     * ends the loop after the current pass.
     */
    private boolean isLoop;

    private SessionManagerListener listener;

    private StaffService staffService;
    private ShopService shopService;

    public SessionManager(@NonNull Context context, @NonNull SessionManagerListener listener) {
        this.context = context;

        handler = new Handler();
        preferenceHelper = PreferenceHelper.getInstance(context);
        this.listener = listener;

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        staffService = serviceUtils.getService(StaffService.class);
        shopService = serviceUtils.getService(ShopService.class);

        // Every new instance starts with no stored session, so checkSession returns false until a
        // login succeeds.
        preferenceHelper.setSession(null);
    }

    public void login(StaffLoginRequest.Form form) {
        final StaffLoginRequest request = new StaffLoginRequest(form);
        Call<StaffLoginResponse> call = staffService.login(request);
        call.enqueue(new ServiceCallback<StaffLoginResponse>(context, this) {
            @Override
            public void onSuccess(StaffLoginResponse response) {

                // Staff of these company kinds may not log in
                Set<DomainType.CompanyKind> deniedKindSet = new HashSet<>();
                deniedKindSet.add(DomainType.CompanyKind.H);
                deniedKindSet.add(DomainType.CompanyKind.Q);
                if (deniedKindSet.contains(response.getBody().getCompany().getKindCode())) {
                    Toast.makeText(context, "로그인 권한이 없습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    makeSession(response);
                    // false tells the listener this session comes from a fresh login, not a
                    // refresh.
                    changeSession(false);
                }
            }
        });
    }

    public void login(ShopLoginRequest.Form form) {
        final ShopLoginRequest request = new ShopLoginRequest(form);
        Call<ShopLoginResponse> call = shopService.login(request);
        call.enqueue(new ServiceCallback<ShopLoginResponse>(context, this) {
            @Override
            public void onSuccess(ShopLoginResponse response) {
                makeSession(response);
                changeSession(false);
            }
        });
    }

    /**
     * Clearing first means changeSession passes null to the listener and stops the loop thread if
     * it is running.
     */
    public void logout() {
        preferenceHelper.setSession(null);
        changeSession(false);
    }

    private void refreshStaff(TokenInfo session) {
        StaffRefreshRequest request = new StaffRefreshRequest(session.getToken());
        Call<StaffRefreshResponse> call = staffService.refresh(request);
        call.enqueue(new ServiceCallback<StaffRefreshResponse>(context, this) {
            @Override
            public void onSuccess(StaffRefreshResponse response) {
                makeSession(response);
                // true tells the listener this session replaced an older one through a refresh.
                changeSession(true);
            }
        });
    }

    private void refreshShop(TokenInfo session) {
        ShopRefreshRequest request = new ShopRefreshRequest(session.getToken());
        Call<ShopRefreshResponse> call = shopService.refresh(request);
        call.enqueue(new ServiceCallback<ShopRefreshResponse>(context, this) {
            @Override
            public void onSuccess(ShopRefreshResponse response) {
                makeSession(response);
                changeSession(true);
            }
        });
    }

    /**
     * Picks the overload by the packet's runtime class, since the body type differs between staff
     * and shop responses. Any other packet throws BadAccessException inside the callback's
     * onSuccess.
     */
    private void makeSession(Packet<?> response) {
        String token = response.getHeader().getToken();

        if (response instanceof StaffLoginResponse || response instanceof StaffRefreshResponse) {
            StaffSummaryDto staff = (StaffSummaryDto) response.getBody();
            makeSession(token, staff);
        } else if (response instanceof ShopLoginResponse || response instanceof ShopRefreshResponse) {
            ShopDetailDto shop = (ShopDetailDto) response.getBody();
            makeSession(token, shop);
        } else {
            throw new BadAccessException("unknown login actor");
        }
    }

    private void makeSession(String token, StaffSummaryDto staff) {
        CompanySummaryDto company = staff.getCompany();
        // A staff session gets actor type F, the staff roles and the staff name, and no shop name.
        // The login time comes from elapsedRealtime, which counts since boot, so the six-hour age
        // is measured in device uptime.
        TokenInfo session = new TokenInfo(
                token, staff.getNo(), company.getNo(), DomainType.ActorType.F, company.getKindCode(),
                staff.getRoles(),null, company.getName(), staff.getName(), null,
                SystemClock.elapsedRealtime());
        preferenceHelper.setSession(session);
    }

    private void makeSession(String token, ShopDetailDto shop) {
        CompanySummaryDto company = shop.getCompany();
        // A shop session gets actor type S and the shop name in the slot the staff session leaves
        // null, with no roles or staff name.
        TokenInfo session = new TokenInfo(
                token, shop.getNo(), company.getNo(), DomainType.ActorType.S, company.getKindCode(),
                null,null, company.getName(), null, shop.getName(),
                SystemClock.elapsedRealtime());
        preferenceHelper.setSession(session);
    }

    /**
     * Returns true whenever a session is stored, even when a refresh is started. The refresh runs
     * asynchronously, and its result arrives later through changeSession(true).
     */
    public boolean checkSession() {
        boolean sessionOk;

        TokenInfo session = preferenceHelper.getSession();
        if (session == null) {
            sessionOk = false;
        } else {
            long loginTime = session.getLoginTime();
            // refresh sessions older than 6 hours
            long expiredAlarmTime = SystemClock.elapsedRealtime() - 21600000L;
            if (loginTime < expiredAlarmTime) {
                if (BaseService.isStaff(session)) {
                    refreshStaff(session);
                } else if (BaseService.isShop(session)) {
                    refreshShop(session);
                } else {
                    // Inside the loop this exception is caught and logged, and the loop keeps
                    // running.
                    throw new BadAccessException("unknown login check actor");
                }
            }
            sessionOk = true;
        }
        return sessionOk;
    }

    /**
     * synchronized keeps the isLoop test and the thread start or stop together, so at most one
     * loop thread is created.
     */
    private synchronized void changeSession(boolean isRefresh) {
        TokenInfo session = preferenceHelper.getSession();

        listener.onSessionManagerChanged(session, isRefresh);

        if (session != null) {
            if (!isLoop) {
                isLoop = true;
                loopThread = new Thread(this);
                loopThread.start();
            }
        } else {
            if (isLoop) {
                isLoop = false;
                // The interrupt breaks the loop's sleep. run logs it, finds isLoop false and
                // returns.
                loopThread.interrupt();
                loopThread = null;
            }
        }

    }

    @Override
    public void onCallbackBegin() {
        listener.onSessionManagerCallbackBegin();
    }

    @Override
    public void onCallbackEnd(boolean success, int callType, String message, Throwable t) {
        listener.onSessionManagerCallbackEnd(success, callType, message, t);
    }

    @Override
    public void run() {
        while (isLoop) {
            try {
                // 180000 ms is three minutes, so the first check comes three minutes after the
                // thread starts.
                Thread.sleep(180000L);
                // false only when no session is stored. The listener then gets null on this loop
                // thread, but the loop itself is not stopped here.
                if (!checkSession()) {
                    listener.onSessionManagerChanged(null, false);
                }
            } catch (InterruptedException ex) {
                // This is where changeSession's interrupt lands. The while condition then decides
                // whether to keep going.
                Log.w("galvazo-service", "SessionManager InterruptedException exception", ex);
            } catch (Exception ex) {
                // Other failures, such as BadAccessException from checkSession, are logged and the
                // loop continues with the next sleep.
                Log.w("galvazo-service", "SessionManager Loop Exception exception", ex);
            }
        }
    }

}
