// Stand-in for XBanner's page transformers (com.stx.xhb.androidx.transformers): only Default, the
// plain slide, is used.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default
}
