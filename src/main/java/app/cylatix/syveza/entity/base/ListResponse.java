/*
 * Holds a page of items with a total count; unlike DataResponse, it has no code or message.
 */
package app.cylatix.syveza.entity.base;

import java.util.List;

public class ListResponse<T> {
    public List<T> list;
    public int total;
}
