/*
 * Stand-in for the security SDK's device-id (UMID) component interface.
 */
package com.alibaba.wireless.security.open.umid;

import com.alibaba.wireless.security.open.SecException;

public interface IUMIDComponent {
    int initUMIDSync(int env) throws SecException;
}
