// Stand-in for Glide's transition (obfuscated name c_2); the stand-in loader passes none.
package com.bumptech.glide.f.a;

public interface c_2<R> { }
