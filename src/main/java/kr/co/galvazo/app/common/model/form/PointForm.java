package kr.co.galvazo.app.common.model.form;

import java.io.Serializable;

import lombok.Data;

/** 지역 경계 좌표 입력 */
@Data
public class PointForm implements Serializable {
    private double lng;
    private double lat;
}
