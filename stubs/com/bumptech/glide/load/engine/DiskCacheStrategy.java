package com.bumptech.glide.load.engine;

/** Stand-in for Glide's DiskCacheStrategy: the stub keeps no disk cache. */
public enum DiskCacheStrategy {
    ALL
}
