package kr.co.galvazo.app.delivery.base;

/**
 * <pre>
 *
 *   목록의 끝까지 스크롤되면 다음 페이지를 요청한다.
 *
 * </pre>
 */
public interface OnLoadMoreListener {

    /**
     * Takes no page number: the implementer keeps track of which page comes next.
     */
    void onLoadMore();
}
