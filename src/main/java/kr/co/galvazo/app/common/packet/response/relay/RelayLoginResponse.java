/*
 * Relay login reply whose data list carries entries with certkey, galvazo_code and store_code,
 * alongside the inherited relay response fields.
 */
package kr.co.galvazo.app.common.packet.response.relay;

import java.io.Serializable;
import java.util.List;

import kr.co.galvazo.app.common.model.params.relay.RelayCommonResponseParams;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality compares only the data list and ignores inherited fields.
 */
@EqualsAndHashCode
public class RelayLoginResponse extends RelayCommonResponseParams implements Serializable {
    @Getter
    private List<Data> data;

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RelayLoginResponse(" +
                "data=" + data +
                ')';
    }

    /**
     * Data is an inner class, not a static one, so code that creates one needs an enclosing
     * instance, as in response.new Data().
     */
    @EqualsAndHashCode
    @ToString
    public class Data implements Serializable {
        @Getter
        @Setter
        private String certkey;
        @Getter
        @Setter
        private String galvazo_code;
        @Getter
        @Setter
        private String store_code;
    }
}
