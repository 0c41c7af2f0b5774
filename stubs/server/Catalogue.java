// Stand-in for the content the app's servers hold before any user arrives: news articles, home slides,
// districts of the archive service, family-doctor teams, diet tasks, case report types, evaluation
// shortcuts and a few known measuring devices. Handlers filter and page these; users add the rest.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.obj;

class Catalogue {

    /** Area of the archives created by the bindUser hook (a village of 黄骅市). */
    static final int DEFAULT_DISTRICT = 5;

    /**
     * This content is fixed seed data, put into the store once. The servers it imitates hold their
     * own articles, districts, teams and devices, so the ids, texts and image paths here need not
     * match theirs.
     */
    static void fill(Store s) {
        // home slides: image is a path, the app adds the host and "/720"
        s.slides.add(obj("image", "/img/slide/1.jpg", "title", "家庭医生签约服务", "url", "/app/Page/Slide?id=1"));
        s.slides.add(obj("image", "/img/slide/2.jpg", "title", "高血压日常管理", "url", "/app/Page/Slide?id=2"));
        s.slides.add(obj("image", "/img/slide/3.jpg", "title", "糖尿病饮食指导", "url", "/app/Page/Slide?id=3"));

        // news: cid 1 慢性病, 2 老年人, 3 孕产妇, 4 婴幼儿; topic bp/bs marks the knowledge articles
        String[][] news = {
                {"1", "bp", "高血压患者的日常注意事项", "规律服药、低盐饮食、适量运动是控制血压的关键。"},
                {"1", "bp", "家庭自测血压的正确方法", "测量前休息5分钟，坐位，袖带与心脏同高。"},
                {"1", "bp", "血压波动大怎么办", "了解影响血压的因素，及时与家庭医生沟通。"},
                {"1", "bs", "糖尿病患者如何监测血糖", "空腹、餐后两小时血糖都要关注。"},
                {"1", "bs", "低血糖的识别与处理", "出现心慌、出汗、手抖时及时进食含糖食物。"},
                {"1", "bs", "糖尿病饮食的五个原则", "控制总热量，主食定量，多吃蔬菜。"},
                {"2", "", "老年人冬季养生要点", "注意保暖，适当锻炼，预防跌倒。"},
                {"2", "", "老年人如何预防骨质疏松", "补钙、晒太阳、坚持负重运动。"},
                {"2", "", "老年人合理用药指南", "遵医嘱服药，避免重复用药。"},
                {"3", "", "孕期营养怎么补", "均衡饮食，按时补充叶酸。"},
                {"3", "", "产检时间表一览", "按时产检，及时发现问题。"},
                {"3", "", "孕期运动注意事项", "散步、孕妇瑜伽等低强度运动更安全。"},
                {"4", "", "婴幼儿疫苗接种须知", "按计划接种，接种后留观30分钟。"},
                {"4", "", "宝宝发烧如何护理", "体温超过38.5℃可在医生指导下用药。"},
                {"4", "", "辅食添加的顺序", "从单一到多样，从稀到稠。"},
                {"2", "", "老年人睡眠不好怎么办", "规律作息，睡前避免饮茶和咖啡。"},
                {"1", "", "慢性病患者的运动处方", "每周至少150分钟中等强度运动。"},
                {"3", "", "产后恢复小知识", "注意休息，适当进行盆底肌锻炼。"},
                {"4", "", "儿童视力保护", "每天户外活动两小时，控制屏幕时间。"},
                {"2", "", "老年人体检项目推荐", "每年一次体检，重点关注血压、血糖、血脂。"},
                {"1", "", "戒烟限酒有益健康", "吸烟和过量饮酒都会加重慢性病。"},
                {"4", "", "母乳喂养的好处", "母乳是婴儿最理想的食物。"},
        };
        for (int i = 0; i < news.length; i++) {
            int id = i + 1;
            s.articles.add(obj("id", id, "cid", Integer.parseInt(news[i][0]), "topic", news[i][1], "title", news[i][2],
                    "summary", news[i][3], "featureImage", "https://portal.example/img/article/" + id + ".jpg",
                    "url", "/app/Page/Article?id=" + id));
        }

        // districts of the archive service (GetDistricts answers the subtree of a code)
        s.districts.add(obj("Id", 1, "Name", "黄骅市", "Code", "130983", "EnName", "Huanghua", "LevelValue", 3, "ParentId", 0));
        s.districts.add(obj("Id", 2, "Name", "骅中街道", "Code", "130983001", "EnName", "Huazhong", "LevelValue", 4, "ParentId", 1));
        s.districts.add(obj("Id", 3, "Name", "骅东街道", "Code", "130983002", "EnName", "Huadong", "LevelValue", 4, "ParentId", 1));
        s.districts.add(obj("Id", 4, "Name", "南排河镇", "Code", "130983100", "EnName", "Nanpaihe", "LevelValue", 4, "ParentId", 1));
        s.districts.add(obj("Id", 5, "Name", "南排河村", "Code", "130983100201", "EnName", "Nanpaihecun", "LevelValue", 5, "ParentId", 4));
        s.districts.add(obj("Id", 6, "Name", "赵家堡村", "Code", "130983100202", "EnName", "Zhaojiabao", "LevelValue", 5, "ParentId", 4));
        s.districts.add(obj("Id", 7, "Name", "长安区", "Code", "130102", "EnName", "Chang'an", "LevelValue", 3, "ParentId", 0));
        s.districts.add(obj("Id", 8, "Name", "建北街道", "Code", "130102001", "EnName", "Jianbei", "LevelValue", 4, "ParentId", 7));

        // family-doctor teams by area code prefix
        s.teams.add(team(12, "130983", "黄骅市南排河家庭医生团队", "黄骅市南排河镇", "高血压、糖尿病等慢性病管理",
                "团队由全科医生、护士和公卫人员组成，为签约居民提供基本医疗和健康管理服务。",
                member(1, "张建国", "南排河镇卫生院", "全科", "13800000001", "主治医师", "男", "慢性病管理", 345, 1),
                member(2, "李秀梅", "南排河镇卫生院", "护理部", "13800000002", "主管护师", "女", "健康教育", 346, 0),
                member(3, "王强", "南排河镇卫生院", "公共卫生科", "13800000003", "医师", "男", "预防保健", 347, 0)));
        s.teams.add(team(13, "130983", "黄骅市骅中家庭医生团队", "黄骅市骅中街道", "老年人健康管理",
                "为辖区老年人提供体检、随访和用药指导。",
                member(4, "刘芳", "骅中社区卫生服务中心", "全科", "13800000004", "副主任医师", "女", "老年病", 348, 1)));
        s.teams.add(team(21, "130102", "长安区建北家庭医生团队", "石家庄市长安区", "妇幼保健",
                "为孕产妇和儿童提供保健服务。",
                member(5, "赵敏", "建北社区卫生服务中心", "妇产科", "13800000005", "主治医师", "女", "孕产期保健", 349, 1)));

        // daily diet tasks: qr 1 = finish directly, 2/3 = quantity picker
        s.dietTasks.add(obj("id", 1, "name", "吃一份蔬菜", "picture", "https://portal.example/img/diet/1.jpg", "finished", false, "qr", 2, "unit", "份",
                "advice", new String[]{"深色蔬菜应占一半以上。", "每天蔬菜300-500克。"}));
        s.dietTasks.add(obj("id", 2, "name", "喝一杯牛奶", "picture", "https://portal.example/img/diet/2.jpg", "finished", false, "qr", 1, "unit", "杯",
                "advice", new String[]{"牛奶富含钙质，有益骨骼健康。", "乳糖不耐受可选择酸奶。"}));
        s.dietTasks.add(obj("id", 3, "name", "吃一个水果", "picture", "https://portal.example/img/diet/3.jpg", "finished", false, "qr", 3, "unit", "个",
                "advice", new String[]{"水果最好在两餐之间吃。", "糖尿病患者选择低糖水果。"}));
        s.dietTasks.add(obj("id", 4, "name", "喝足八杯水", "picture", "https://portal.example/img/diet/4.jpg", "finished", false, "qr", 2, "unit", "杯",
                "advice", new String[]{"少量多次饮水。", "晨起一杯温开水。"}));

        // case report types
        String[] types = {"门诊病历", "血常规", "尿常规", "影像检查", "心电图", "处方单"};
        for (int i = 0; i < types.length; i++) {
            s.caseTypes.add(obj("id", i + 1, "name", types[i]));
        }

        // health-evaluation shortcuts (hh-jkpg.json); url must already hold a "?"
        String[] eval = {"高血压风险评估", "糖尿病风险评估", "心血管风险评估", "中医体质辨识"};
        for (int i = 0; i < eval.length; i++) {
            s.evaluateShortcuts.add(obj("pic", "https://portal.example/img/evaluate/" + (i + 1) + ".jpg",
                    "url", "https://portal.example/app/Page/Evaluate?type=" + (i + 1), "title", eval[i]));
        }

        // measuring devices known to the device service
        s.addKnownDevice("BP20190001", "电子血压计", "BPM-01", 1);
        s.addKnownDevice("BP20190002", "电子血压计", "BPM-02", 1);
        s.addKnownDevice("BG20190001", "血糖仪", "GLU-01", 2);
    }

    private static Map<String, Object> team(int id, String areaCode, String name, String area, String good, String intro,
                                            Map<String, Object>... members) {
        List<Map<String, Object>> ms = new ArrayList<Map<String, Object>>();
        Map<String, Object> manager = members[0];
        for (Map<String, Object> m : members) {
            ms.add(m);
            if (((Integer) m.get("IsManager")) == 1) {
                manager = m;
            }
        }
        return obj("Id", id, "areaCode", areaCode, "Name", name, "TeamArea", area, "GoodField", good, "TeamIntroduce", intro,
                "DocId", manager.get("Id"), "DoctorId", manager.get("DoctorId"), "DocName", manager.get("Name"),
                "DocPhoto", manager.get("Photo"), "DocPhone", manager.get("Phone"), "members", ms);
    }

    private static Map<String, Object> member(int id, String name, String inst, String dept, String phone, String grade,
                                              String sex, String good, int doctorId, int manager) {
        return obj("Id", id, "Name", name, "Institution", inst, "Department", dept, "Phone", phone, "EduAttainment", "本科",
                "DoctorType", "全科医生", "Sex", sex, "Grade", grade, "Qualifications", "执业医师", "GoodField", good,
                "BriefIntroduction", name + "，" + inst + dept + grade + "，擅长" + good + "。",
                "Photo", "https://portal.example/img/doctor/" + id + ".jpg", "DoctorId", doctorId, "IsManager", manager);
    }
}
