#!/usr/bin/env python3
"""Build step that Maven can't do alone (run by exec-maven-plugin at generate-sources).

Unpacks the AARs that maven-dependency-plugin listed into target/classes (test-only ones into
target/test-classes), patches the unpacked resources for Debian's aapt v1, links them with the
app's resources into target/resources.ap_ and the libraries' R.java files, and writes the
config that Robolectric reads to find them.
"""
import os, re, shutil, subprocess, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PATCHES = [
    (r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>'),
    (r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>'),
    (r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>'),
    (r'<attr name="android:lStar"\s*/>', r'<attr name="android_lStar" format="float"/>'),
    (r'"@id/', r'"@+id/'),
]


def aars(listing):
    text = open(listing).read().strip()
    return [path for path in text.split(os.pathsep) if path] if text else []


def unpack(aar, classes):
    folder = os.path.join("target/aar", os.path.basename(aar)[:-4])
    shutil.rmtree(folder, ignore_errors=True)
    zipfile.ZipFile(aar).extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, name) for name in os.listdir(libs) if name.endswith(".jar")]
    for jar in filter(os.path.exists, jars):
        zipfile.ZipFile(jar).extractall(classes)
    res = os.path.join(folder, "res")
    if not os.path.isdir(res):
        return None
    for sub in os.listdir(res):
        version = re.search(r"-v(\d+)$", sub)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, sub))
            continue
        for name in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, name)
            if not name.endswith(".xml"):
                continue
            text = original = open(path, encoding="utf-8").read()
            for pattern, replacement in PATCHES:
                text = re.sub(pattern, replacement, text)
            if text != original:
                open(path, "w", encoding="utf-8").write(text)
    rtxt = os.path.join(folder, "R.txt")
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        return res, None
    manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    return res, re.search(r'package="([^"]+)"', manifest).group(1)


def main():
    main_aars = aars("target/aars-main.txt")
    test_aars = [aar for aar in aars("target/aars-test.txt") if aar not in main_aars]
    os.makedirs("target/classes", exist_ok=True)
    os.makedirs("target/test-classes", exist_ok=True)
    found = [unpack(aar, "target/classes") for aar in main_aars]
    found += [unpack(aar, "target/test-classes") for aar in test_aars]
    found = [entry for entry in found if entry]
    packages = sorted({package for _, package in found if package})

    generated = "target/generated-sources/r"
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"]
    for res, _ in found:
        command += ["-S", res]
    command += ["--extra-packages", ":".join(packages), "-J", generated, "-F", "target/resources.ap_"]
    subprocess.run(command, check=True)
    # The committed R.java is the app's R; aapt's copy would clash with it.
    os.remove(os.path.join(generated, "com/lorvono/pwapreview/R.java"))

    config = "target/test-classes/com/android/tools"
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        out.write("android_resource_apk=%s\n" % os.path.abspath("target/resources.ap_"))
        out.write("android_custom_package=com.lorvono.pwapreview\n")


if __name__ == "__main__":
    main()
