package kr.co.galvazo.app.delivery.app;

import android.app.Application;

import java.util.List;

import kr.co.galvazo.app.common.model.dto.CompanyDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import lombok.Getter;
import lombok.Setter;

/**
 * <pre>
 *
 *   어플리케이션 (manifest: .app.AppController)
 *   로그인한 기사, 소속 업체, 업체 설정, 공유 업체 설정을 프로세스 전체에서 공유한다.
 *   (DeliveryService 의 DeliveryManager 가 갱신하고 화면들이 읽는다)
 *
 * </pre>
 */
public class AppController extends Application {

    private static AppController instance;

    /** 로그인한 기사 */
    @Getter @Setter
    private volatile StaffDetailDto staff;

    /** 기사 소속 업체 */
    @Setter
    private volatile CompanyDetailDto company;

    /** 소속 업체 설정 */
    @Getter @Setter
    private volatile CompanySettingDto companySetting;

    /** 주문을 공유하는 업체들의 설정 */
    @Getter @Setter
    private volatile List<CompanySettingDetailDto> shareCompanySettings;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
