package com.qualeria.culturalJj.entity;

/**
 * A venue comment list: the same shape as an activity comment list.
 */
public class CommentSpaceListBean extends CommentEventListBean {
}
