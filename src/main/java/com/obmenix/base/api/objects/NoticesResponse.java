package com.obmenix.base.api.objects;

import com.obmenix.base.objects.MetaData;
import com.obmenix.base.objects.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of notices; metadata.pagination.next_page is null on the last page.
 */
public class NoticesResponse {
    private List<Notice> notices = new ArrayList<>();
    private MetaData metadata;

    public List<Notice> getNotices() {
        return notices;
    }

    /**
     * Null unless the body carries metadata; check it before reading next_page.
     */
    public MetaData getMetadata() {
        return metadata;
    }
}
