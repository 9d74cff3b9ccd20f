/*
 * Holds a relayed platform order whose platform details are kept as a JSON string. getOrders
 * parses that string into the DTO that matches order_site, then copies orderid, order_site and
 * process_status_code onto it. setOrders turns any object back into JSON. Callers may pass null
 * for gson or type to get defaults.
 */
package kr.co.galvazo.app.common.model.params.relay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.relay.RelayBaegofaOrderDto;
import kr.co.galvazo.app.common.model.dto.relay.RelayKakaoOrderDto;
import lombok.Data;

/**
 * 오더 Base(공통) 파라미터.
 */
@Data
public class RelayOrderBaseParams implements Serializable {
    /**
     * 플랫폼 접수 오더ID.
     */
    private int orderid;

    /**
     * 오더 발생 사이트.
     * @link RelayCompanyCode
     */
    private DomainType.RelayCompanyCode order_site;

    /**
     * 각 플랫폼 별 주문정보.
     */
    private String orders;

    /**
     * 플랫폼 접수 메세지.
     */
    private String message;

    /**
     * 플랫폼 주문 접수 일시.
     */
    private String reg_date;

    /**
     * 주문접수 상태 코드.
     * @link ProcessStatusCode
     */
    private DomainType.ProcessStatusCode process_status_code;

    /**
     * 주문정보 JSON 을 오더 발생 사이트 별 DTO 로 변환. 실패 시 null.
     */
    public Object getOrders(Gson gson, Type type){
        // Stays null unless a KA or BG branch succeeds, so any other or null order_site returns
        // null.
        Object orders = null;

        if(this.orders == null)
            return null;

        if(this.order_site == DomainType.RelayCompanyCode.KA){
            try{
                if(gson == null)
                    gson = new Gson();

                // A custom type must still produce a RelayKakaoOrderDto, because the casts below
                // would otherwise throw and the catch returns null.
                if(type == null){
                    type = new TypeToken<RelayKakaoOrderDto>(){}.getType();
                }

                // The envelope values overwrite any orderid, order_site or process_status_code
                // found in the JSON.
                orders = gson.fromJson(this.orders, type);
                ((RelayKakaoOrderDto)orders).setOrderid(this.orderid);
                ((RelayKakaoOrderDto)orders).setOrder_site(this.order_site);
                ((RelayKakaoOrderDto)orders).setProcess_status_code(this.process_status_code);
            }
            catch(Exception e){
                // Parse, cast and setter failures reach the caller only as a null result.
                e.printStackTrace();
                orders = null;
            }
        }
        else if(this.order_site == DomainType.RelayCompanyCode.BG){
            // Same steps as the KA branch, with RelayBaegofaOrderDto as the default target type.
            try{
                if(gson == null)
                    gson = new Gson();

                if(type == null){
                    type = new TypeToken<RelayBaegofaOrderDto>(){}.getType();
                }

                orders = gson.fromJson(this.orders, type);
                ((RelayBaegofaOrderDto) orders).setOrderid(this.orderid);
                ((RelayBaegofaOrderDto) orders).setOrder_site(this.order_site);
                ((RelayBaegofaOrderDto) orders).setProcess_status_code(this.process_status_code);
            }
            catch(Exception e){
                e.printStackTrace();
                orders = null;
            }
        }

        return orders;
    }

    public void setOrders(Object order){
        Gson gson = new Gson();
        // Gson writes a null order as the text "null", which getOrders parses to null; the setter
        // call then throws, and the result is null.
        this.orders = gson.toJson(order);
    }
}
