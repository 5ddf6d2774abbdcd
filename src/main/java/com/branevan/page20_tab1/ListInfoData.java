/*
 * One catalogue entry: a title, an id and image URLs. Tab1ListAdapter uses the first URL as the
 * grid thumbnail.
 */
package com.branevan.page20_tab1;

import java.util.List;

public class ListInfoData {
    public String title = "";
    public Long id = 0L;
    public List<String> imgUrls = null;
}
