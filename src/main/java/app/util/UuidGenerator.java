/*
 * Produces a random UUID as 32 hex characters by removing its hyphens.
 */
package app.util;

import java.util.UUID;

public class UuidGenerator {

    /**
     * 自动生成32位uuid(去掉"-")
     */
    public static String generateUuid() {
        System.out.println(UUID.randomUUID());
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }
}
