// Stand-in for the ConvenientBanner library's item click listener (obfuscated name a_2).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
