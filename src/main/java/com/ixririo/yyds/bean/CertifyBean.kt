/*
 * Mutable holder pairing a scene id with a certify id string.
 */
package com.ixririo.yyds.bean

class CertifyBean (var sceneId: Long, var certifyId: String)
