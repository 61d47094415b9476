package com.talbedor.app.v3.bean.model;

/**
 * Placeholder row type of the comment lists; the screens hold a list of it and read nothing from it.
 */
public class CommentsBeanTestV3 {
}
