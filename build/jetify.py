#!/usr/bin/env python3
"""Build step, as AndroidX's jetifier does in an Android build: rewrites the support-library
class names in a pre-AndroidX jar (ARouter's API and its annotation processor) to their AndroidX
names. Usage: jetify.py IN_JAR OUT_JAR"""
import re, struct, sys, zipfile

NAMES = {
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
}
PATTERN = re.compile(r'android([/.])support\1(v4\1app\1(?:ActivityOptionsCompat|ActivityCompat|Fragment)'
                     r'(?![A-Za-z0-9_])|annotation\1)')


def rename(text):
    def one(m):
        sep = m.group(1)
        old = m.group(0).replace('.', '/')
        new = NAMES.get(old, old.replace('android/support/annotation/', 'androidx/annotation/'))
        return new.replace('/', sep)
    return PATTERN.sub(one, text)


def patch(data):
    """Rewrites the class file's UTF8 constants; entries are found by index, so lengths may change."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + n]
            text = raw.decode('utf-8', 'surrogatepass') if b'support' in raw else None
            if text is not None and PATTERN.search(text):
                raw = rename(text).encode('utf-8', 'surrogatepass')
            out.append(b'\x01' + struct.pack('>H', len(raw)) + raw)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


src, dst = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith('.class') and b'support' in data:
            data = patch(data)
        zout.writestr(item, data)
