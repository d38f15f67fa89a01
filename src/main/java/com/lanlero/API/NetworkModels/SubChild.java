package com.lanlero.API.NetworkModels;

/**
 * A member of the binary tree below the root, read by getTree; it carries the same keys as Root.
 */
public class SubChild extends Root {
}
