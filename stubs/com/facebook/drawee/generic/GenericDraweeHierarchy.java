package com.facebook.drawee.generic;

/** Stand-in for Fresco's GenericDraweeHierarchy, used only as a type here. */
public class GenericDraweeHierarchy {
}
