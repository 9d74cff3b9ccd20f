/*
 * Pairs one page of items with the overall item count and page count; all fields are final, so
 * @Data supplies getters but no setters.
 */
package kr.co.galvazo.app.common.model.foundation;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PageList<T> implements Serializable {

	private final long total;	// 데이타 전체 갯수
	private final int pages;	// 전체 페이지 수
	private final List<T> list;
	
	public PageList(long total, int pages, List<T> list) {
		this.total = total;
		this.pages = pages;
		this.list = list;
	}
	
}
