package kr.co.galvazo.app.stub;

import java.util.Date;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;

/** The server's side of the deposit tests: arranges and reads the stub server's state (its fields are package-private). */
public class DepositFixtures {

    public static double companyDeposit(StubServer server) {
        return server.state.companyDeposit.getTotalPrice();
    }

    public static void depositViewType(StubServer server, DomainType.DepositViewType type) {
        server.state.companySetting.setDepositViewType(type);
    }

    /** Virtual-account deposits (IP) to the rider made in the last minutes, each with its memo "입금 n". */
    public static void virtualAccountDeposits(StubServer server, int staffNo, int count) {
        // The lock is held across both reading the highest number and adding the logs, so the new
        // numbers stay unique against other code holding the same lock.
        synchronized (server.state) {
            // Numbering continues after the highest stored no, or starts at 1 on an empty log. For
            // example, a max of 7 with count 3 gives 8, 9 and 10.
            long no = server.state.depositLogs.stream().mapToLong(DepositLogDto::getNo).max().orElse(0);
            for (int i = 1; i <= count; i++) {
                DepositLogDto log = new DepositLogDto();
                log.setNo(no + i);
                // Each log is dated about a minute back, 1 ms apart in loop order, so the log with
                // i = count is the newest.
                log.setCreatedDt(new Date(System.currentTimeMillis() - 60000L + i));
                log.setKindCode(DomainType.DepositLogKind.IP);
                log.setFromName("가상계좌");
                log.setFromPrice(-1000);
                log.setToStaffNo(staffNo);
                log.setToName("김배달");
                log.setToPrice(1000);
                log.setMemo("입금 " + i);
                server.state.depositLogs.add(log);
            }
        }
    }
}
