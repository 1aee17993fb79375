package com.obdarel.sdk.pri_mini;

import draw.DrawState;

/**
 * Base of the SDK's tagged structs, each reading its fields from a DrawState byte reader (b; AppServiceLocator.decodeBytes).
 */
public abstract class a0_2 {
    public abstract void b(DrawState in);
}
