// Stand-in for the QQ SDK's Tencent (com.tencent.tauth.Tencent): the code keeps only a field of this type and calls nothing, as without QQ installed.
package com.tencent.tauth;

public class Tencent {
}
