/*
 * Holds one page of comments; getComments returns the held list itself, which starts empty rather
 * than null.
 */
package com.obmenix.base.api.objects;

import com.obmenix.base.objects.CommentV2;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of comments.
 */
public class CommentsResponse {
    private List<CommentV2> comments = new ArrayList<>();

    public List<CommentV2> getComments() {
        return comments;
    }
}
