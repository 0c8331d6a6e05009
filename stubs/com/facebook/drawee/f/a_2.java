package com.facebook.drawee.f;

/** Stand-in for Fresco's GenericDraweeHierarchy, used only as a type here. */
public class a_2 {
}
