// Stand-in for the PP scale SDK (com.norveto.ppscale), which has no public coordinates: only the
// members the app calls.
package util;

import com.norveto.ppscale.vo.PPUserSex;

public class SexUtils {

    /**
     * 性别代码：女 0，男 1。空值按男处理，与 BodyBaseModel 的体脂分级一致。
     */
    public static int toCode(PPUserSex sex) {
        return sex == PPUserSex.PPUserSexFemal ? 0 : 1;
    }
}
