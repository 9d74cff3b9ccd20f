/*
 * Keeps card payment records in a local Realm database named "Payment" and sends them to the
 * server one at a time, oldest first, removing each record once the server accepts it.
 * processPayment stores a new record and immediately tries to send. A background thread started by
 * onSession wakes every 30 seconds and posts a retry to the Handler while a session is set. Each
 * send builds a request from the oldest stored record plus the session token, and the outcome
 * reaches the listener through onPaymentManagerResult. The session, the Realm instance and the
 * loop flag are shared by these paths, and sending only happens while a session is set.
 */
package kr.co.galvazo.app.common.service;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.CardService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.response.CardPaymentResponse;
import kr.co.galvazo.app.common.service.base.Payment;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves both as the Runnable for the retry thread and as the listener given to each
 * ServiceCallback, forwarding begin and end events to PaymentManagerListener.
 */
public class PaymentManager implements ServiceCallback.ServiceCallbackListener, Runnable {
    public interface PaymentManagerListener {
        void onPaymentManagerCallbackBegin();
        void onPaymentManagerCallbackEnd(boolean success, int callType, String message, Throwable t);
        /**
         * retry is true for timer attempts and false for attempts from processPayment; response
         * holds the server reply on success and the sent request on failure.
         */
        void onPaymentManagerResult(boolean success, boolean retry, Packet<?> response);
    }

    private Context  context;
    private Thread loopThread;
    private GalvazoService service;

    private Realm realm;
    private PreferenceHelper pref;

    /**
     * Bound to the Looper of the thread that constructs the manager, so posted retries run there
     * rather than on loopThread.
     */
    private Handler handler = new Handler();
    /**
     * Read by run() on each pass; clearing it together with the interrupt ends the loop.
     */
    private boolean isLoop;
    private TokenInfo session;

    private PaymentManagerListener listener;

    private CardService cardService;

    public PaymentManager(@NonNull GalvazoService service, @NonNull PaymentManagerListener listener, @NonNull Context context) {
        this.service = service;
        this.listener = listener;
        this.context = context;

        // deleteRealmIfMigrationNeeded means a schema change discards any queued payments instead
        // of failing to open.
        Realm.init(service);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("Payment")
                .deleteRealmIfMigrationNeeded()
                .build();
        realm = Realm.getInstance(config);
        pref = PreferenceHelper.getInstance(context);

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        cardService = serviceUtils.getService(CardService.class);
    }

    /**
     * Starts the retry thread on a non-null session when none is running and stops it when the
     * session becomes null. A further non-null session only replaces the token. Synchronized so
     * the start and stop steps do not interleave with payment().
     */
    public synchronized void onSession(TokenInfo session) {
        this.session = session;
        if (this.session != null) {
            if (isLoop == false) {
                isLoop = true;
                loopThread = new Thread(this);
                loopThread.start();
            }
        } else {
            if (isLoop == true) {
                isLoop = false;
                loopThread.interrupt();
                loopThread = null;
            }
        }
    }

    public void onCallbackBegin() {
        listener.onPaymentManagerCallbackBegin();
    }

    public void onCallbackEnd(boolean success, int callType, String message, Throwable t) {
        listener.onPaymentManagerCallbackEnd(success, callType, message, t);
    }

    /**
     * After each 30 second sleep, payment(true) is handed to the Handler. An interrupt from
     * onSession lands in the catch, and the while check then sees isLoop false and exits.
     */
    @Override
    public void run() {
        while (isLoop) {
            try {
                Thread.sleep(30 * 1000);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        payment(true);
                    }
                });
            } catch (InterruptedException ex) {
                Log.w("galvazo-service", "PaymentManager InterruptedException exception", ex);
            } catch (Exception ex) {
                Log.w("galvazo-service", "PaymentManager Loop Exception exception", ex);
            }
        }
    }

    /**
     * Sorting by createdDt ascending makes the oldest queued record come first; returns null when
     * the queue is empty.
     */
    private Payment findFirstPayment() {
        RealmResults<Payment> payments = realm.where(Payment.class).findAll();
        payments = payments.sort("createdDt", Sort.ASCENDING);
        return payments.size() > 0 ? payments.first() : null;
    }

    /**
     * Logging errors are caught so they never stop the record from being queued.
     */
    public synchronized void processPayment(CardPaymentRequest.Form form) {
        try {
            CodeUtils.setPaymentLogs(context, form.getNo(), "PaymentManager.processPayment Start : CardPaymentRequest.Form : " + form.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Because the record is written inside the transaction, findFirstPayment already
                // sees it; the logged record is the oldest queued one, which may be an earlier
                // payment rather than this one.
                Payment payment = realm.createObject(Payment.class);
                payment.setOrderNo(form.getNo());
                payment.setTranNo(form.getTranNo());
                payment.setProvalNo(form.getProvalNo());
                payment.setProvalDt(form.getProvalDt());
                payment.setProvalCompany(form.getProvalCompany());
                payment.setProvalPrice(form.getProvalPrice());
                payment.setCancelDt(form.getCancelDt());
                payment.setCreatedDt(DateUtils.currentDate(0));
                try {
                    Payment imsiPayment = findFirstPayment();
                    CodeUtils.setPaymentLogs(context, imsiPayment.getOrderNo(), "PaymentManager.processPayment End : findFirstPayment().payment : " + imsiPayment.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Sending starts inside the transaction, and only the oldest record is sent, so a
                // new payment waits behind any earlier unsent one.
                payment(false);
            }
        });
    }

    /**
     * Sends at most the oldest queued record per call; nothing is sent without a session or with
     * an empty queue. Logs are written only when retry is false, so the 30 second timer does not
     * add entries.
     */
    public synchronized void payment(final boolean retry) {

        try {
            if (!retry) {
                Payment imsiPayment = findFirstPayment();
                if (imsiPayment != null) {
                    CodeUtils.setPaymentLogs(context, imsiPayment.getOrderNo(), "PaymentManager.payment Start : Session : " + session.toString() + " : retry : " + retry);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (session != null) {
            String token = session.getToken();

            final Payment payment = findFirstPayment();
            if (payment != null) {

                try {
                    if (!retry) {
                        CodeUtils.setPaymentLogs(context, payment.getOrderNo(), "PaymentManager.payment2 : findFirstPayment() : " + payment.toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String tranNo = payment.getTranNo();
                // Without a transaction number one is made from the current minutes and seconds,
                // so 14:05:09 gives "0509".
                if (TextUtils.isEmpty(tranNo)) {
                    tranNo = FormatUtils.date2string(DateUtils.currentDate(0), "mmss");
                }
                CardPaymentRequest.Form form = new CardPaymentRequest.Form();
                form.setNo(payment.getOrderNo());
                form.setTranNo(tranNo);
                form.setProvalNo(payment.getProvalNo());
                form.setProvalDt(payment.getProvalDt());
                form.setProvalCompany(payment.getProvalCompany());
                form.setProvalPrice(payment.getProvalPrice());
                form.setCancelDt(payment.getCancelDt());

                try {
                    CodeUtils.setPaymentLogs(context, payment.getOrderNo(), "PaymentManager.payment3 : CardPaymentRequest.Form : " + form.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                final CardPaymentRequest request = new CardPaymentRequest(token, form);
                Call<CardPaymentResponse> call = cardService.payment(request);
                // The request runs asynchronously; the captured payment is the Realm record that
                // the outcomes below delete or keep.
                call.enqueue(new ServiceCallback<CardPaymentResponse>(service, this) {
                    @Override
                    public void onSuccess(final CardPaymentResponse response) {
                        // Clears the payment logs for this order and deletes the record, so the
                        // next call sends the following queued record.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                try {
                                    CodeUtils.removePaymentLogs(context, payment.getOrderNo());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                payment.deleteFromRealm();
                                listener.onPaymentManagerResult(true, retry, response);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<CardPaymentResponse> call, Throwable t) {

                        try {
                            if (!retry) {
                                CodeUtils.setPaymentLogs(context, payment.getOrderNo(), "PaymentManager.onFailure : findFirstPayment().payment : " + payment.toString() + " : throwable : " + t);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // On failure the record stays queued, so the timer sends it again after
                        // its next sleep; the listener receives the request because there is no
                        // response.
                        listener.onPaymentManagerResult(false, retry, request);
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onResponse(Call<CardPaymentResponse> call, Response<CardPaymentResponse> response) {
                        // The superclass handles the response first; this override then reads the
                        // body itself.
                        super.onResponse(call, response);

                        try {
                            if (!retry) {
                                CodeUtils.setPaymentLogs(context, payment.getOrderNo(), "PaymentManager.onResponse : findFirstPayment().payment : " + payment.toString() + " : response.code : " + response.code() + " : response.message" + response.message());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        CardPaymentResponse cardPaymentResponse = response.body();
                        // Unsuccessful HTTP responses carry no body
                        if (cardPaymentResponse == null) {
                            return;
                        }
                        String resultCode = cardPaymentResponse.getHeader().getResultCode();
                        // For these three result codes the record is removed from the queue,
                        // although this path does not report success to the listener. Any other
                        // code leaves it queued for the next retry.
                        if ("0012".equals(resultCode) || "0013".equals(resultCode) || "0003".equals(resultCode)) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    try {
                                        // Any exception from the delete is swallowed, so the
                                        // callback ends quietly.
                                        payment.deleteFromRealm();
                                    } catch (Exception ex) {

                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

}
