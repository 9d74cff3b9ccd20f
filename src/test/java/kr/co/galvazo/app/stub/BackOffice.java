package kr.co.galvazo.app.stub;

import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;

/**
 * Test side: the branch's back office, which changes the stub server's records (rider settings and balances,
 * shop settings, company settings) before the app reads them. Returns the stored records themselves.
 */
public class BackOffice {

    /**
     * Edits made to the returned record are what the app reads next. DetailActionsFixtures.shop
     * returns a detached copy instead.
     */
    public static ShopDetailDto shop(StubServer server, int shopNo) {
        return server.state.shop(shopNo);
    }

    public static CompanySettingDetailDto companySetting(StubServer server, int companyNo) {
        return server.state.companySetting(companyNo);
    }
}
