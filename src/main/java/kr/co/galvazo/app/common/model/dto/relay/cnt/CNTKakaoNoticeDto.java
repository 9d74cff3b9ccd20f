package kr.co.galvazo.app.common.model.dto.relay.cnt;

import java.io.Serializable;

import lombok.Data;

@Data
public class CNTKakaoNoticeDto implements Serializable {
	/**
	 * 공지사항 고유 아이디
	 */
	private long id;
	/**
	 * 공지사항 제목
	 */
	private String title;
	/**
	 * 공지사항 본문
	 */
	private String contents;
	/**
	 * 게시일시
	 */
	private String created_at;
	/**
	 * 수정일시
	 */
	private String updated_at;
}
