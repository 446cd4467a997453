/*
 * Stand-in for the security SDK's unified component interface (only held as a type here).
 */
package com.alibaba.wireless.security.open.middletier;

public interface IUnifiedSecurityComponent {
}
