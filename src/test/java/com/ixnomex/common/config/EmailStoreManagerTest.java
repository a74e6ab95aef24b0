/*
 * Runs a GreenMail IMAPS server in the test JVM and checks the imapStorePool bean. For an account
 * it opens a store, returns the same store on the next request and reports it available. It then
 * closes the store, lets reconnect open a new one, refuses a wrong password, and disconnects
 * stores when the application context closes. Around each test, the JVM default SSL context is
 * swapped for a trust-all one and restored afterwards.
 */
package com.ixnomex.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.DummyTrustManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.ixnomex.admin.AdminApplication;
import com.ixnomex.common.dto.EmailAccountDTO;

import javax.mail.Folder;
import javax.mail.Store;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 任务10：imapStorePool 经 IMAPS（GreenMail）建立、复用、重连、关闭邮箱连接
 */
class EmailStoreManagerTest {

    /**
     * Mailbox address, also used as the GreenMail login name.
     */
    private static final String ADDRESS = "buyer@ixnomex.test";

    /**
     * dynamicPort lets the server take a free port, which account reads back.
     */
    private final GreenMail greenMail = new GreenMail(ServerSetupTest.IMAPS.dynamicPort());

    /**
     * Saved so stopMailServer can restore it.
     */
    private SSLContext defaultSslContext;

    @BeforeEach
    void startMailServer() throws Exception {
        // 仅在本测试内信任 GreenMail 的自签名证书
        defaultSslContext = SSLContext.getDefault();
        // DummyTrustManager accepts any certificate, and as the JVM default it covers every TLS
        // connection until it is restored.
        SSLContext trustAll = SSLContext.getInstance("TLS");
        trustAll.init(null, new TrustManager[]{new DummyTrustManager()}, null);
        SSLContext.setDefault(trustAll);
        // The user is created and one message delivered after start, so message 1 in the inbox is
        // that message.
        greenMail.start();
        greenMail.setUser(ADDRESS, ADDRESS, "secret")
                .deliver(GreenMailUtil.createTextEmail(ADDRESS, "creator@ixnomex.test", "寄样确认", "已收到样品",
                        greenMail.getImaps().getServerSetup()));
    }

    @AfterEach
    void stopMailServer() {
        greenMail.stop();
        // Restores the saved default so later tests do not inherit the trust-all context.
        SSLContext.setDefault(defaultSslContext);
    }

    @Test
    void storesAreConnectedReusedReconnectedAndClosed() throws Exception {
        // A separate non-web context is started by hand so the test can close it and watch what
        // the pool does on shutdown.
        ConfigurableApplicationContext context = new SpringApplicationBuilder(AdminApplication.class).web(WebApplicationType.NONE).run();
        // Fetched by name, so the bean named imapStorePool is the one checked.
        EmailStoreManager imapStorePool = context.getBean("imapStorePool", EmailStoreManager.class);
        EmailAccountDTO account = account(ADDRESS, "secret");
        // The first call opens and connects a store for the account.
        Store store = imapStorePool.getStore(account);
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        // The subject delivered in startMailServer shows that the store reached the right mailbox.
        assertEquals("寄样确认", inbox.getMessage(1).getSubject());
        // false leaves deleted messages unexpunged.
        inbox.close(false);
        // A second request for the same account returns the cached instance.
        assertSame(store, imapStorePool.getStore(account));
        assertTrue(imapStorePool.isStoreAvailable(ADDRESS));

        // Closing by address removes the pool entry and disconnects the store.
        imapStorePool.closeStore(ADDRESS);
        assertFalse(imapStorePool.isStoreAvailable(ADDRESS));
        assertFalse(store.isConnected());
        // After reconnect the address is available again and backed by a new Store object.
        imapStorePool.reconnect(account);
        assertTrue(imapStorePool.isStoreAvailable(ADDRESS));
        Store renewed = imapStorePool.getStore(account);
        assertNotSame(store, renewed);

        // A second user whose real password is secret.
        greenMail.setUser("seller@ixnomex.test", "seller@ixnomex.test", "secret");
        // With a wrong password, getStore returns null instead of throwing, and nothing is kept
        // for that address.
        assertNull(imapStorePool.getStore(account("seller@ixnomex.test", "wrong")));
        assertFalse(imapStorePool.isStoreAvailable("seller@ixnomex.test"));

        // Closing the context must disconnect the store that the pool still holds.
        context.close();
        assertFalse(renewed.isConnected());
    }

    /**
     * Builds an account aimed at the actual IMAPS port of the local server.
     */
    private EmailAccountDTO account(String address, String password) {
        EmailAccountDTO account = new EmailAccountDTO();
        account.setEmailAddress(address);
        account.setAuthorizationPassword(password);
        account.setImapServer("localhost");
        account.setImapPort(greenMail.getImaps().getPort());
        return account;
    }
}
