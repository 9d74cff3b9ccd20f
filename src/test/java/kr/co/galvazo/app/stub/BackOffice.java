package kr.co.galvazo.app.stub;

import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;

/**
 * Test side: the branch's back office, which changes the stub server's records (rider settings and balances,
 * shop settings, company settings) before the app reads them. Returns the stored records themselves.
 */
public class BackOffice {

    public static StaffDetailDto rider(StubServer server, String id) {
        return server.state.rider(id).staff;
    }

    public static ShopDetailDto shop(StubServer server, int shopNo) {
        for (ShopDetailDto shop : server.state.shops) {
            if (shop.getNo() == shopNo) {
                return shop;
            }
        }
        return null;
    }

    public static CompanySettingDetailDto companySetting(StubServer server, int companyNo) {
        if (server.state.companySetting.getCompanyNo() == companyNo) {
            return server.state.companySetting;
        }
        for (CompanySettingDetailDto setting : server.state.shareCompanySettings) {
            if (setting.getCompanyNo() == companyNo) {
                return setting;
            }
        }
        return null;
    }
}
