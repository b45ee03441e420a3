package com.b.a.d.b;

/** Stand-in for Glide's DiskCacheStrategy: the stub keeps no disk cache. */
public enum b_2 {
    ALL
}
