package tech.lanmevio.meetingsys.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * JSON objects of the backend stand-in: an ordered map whose keys are the client's entity field
 * names, and the page object its lists use. Null values are left out of the output.
 */
class Json extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    Json with(String key, Object value) {
        put(key, value);
        return this;
    }

    /**
     * One page of a list, PageHelper style: pageNum, pageSize, total, pages, isFirstPage,
     * isLastPage, hasPreviousPage, hasNextPage and list. page is 1-based.
     */
    static Json page(List<?> all, int page, int rows) {
        if (page < 1) {
            page = 1;
        }
        if (rows < 1) {
            rows = 10;
        }
        int total = all.size();
        int pages = (total + rows - 1) / rows;
        int from = Math.min(total, (page - 1) * rows);
        int to = Math.min(total, from + rows);
        List<Object> list = new ArrayList<Object>(all.subList(from, to));
        return new Json()
                .with("pageNum", page)
                .with("pageSize", rows)
                .with("size", list.size())
                .with("total", total)
                .with("pages", pages)
                .with("isFirstPage", page == 1)
                .with("isLastPage", page >= pages)
                .with("hasPreviousPage", page > 1 && pages > 0)
                .with("hasNextPage", page < pages)
                .with("list", list);
    }
}
